// Stand-in for AMap's input-tips search (a server that can't be had): finds the places in the
// class-path file cities.csv whose administrative path holds the typed text, and reports them on
// the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // In this stub success is reported with code 0 and a missing file with 1, unlike
                // AMap's search SDK, whose success code is 1000.
                List<Tip> tips;
                try {
                    tips = search(query.keyword);
                } catch (IOException e) {
                    listener.onGetInputtips(null, 1);
                    return;
                }
                listener.onGetInputtips(tips, 0);
            }
        });
    }

    private static List<Tip> search(String keyword) throws IOException {
        List<Tip> tips = new ArrayList<>();
        InputStream in = Inputtips.class.getResourceAsStream("/cities.csv");
        if (in == null) {
            throw new IOException("cities.csv is not on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            // columns: name,province,city,district,adcode,cityKey,parentKey,lat,lon
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] c = line.split(",", -1);
                if (c.length < 9) {
                    continue;
                }
                String path = c[1] + (c[2].equals(c[1]) ? "" : c[2]) + c[3];
                if (path.contains(keyword)) {
                    tips.add(new Tip(c[0], path, c[4],
                            new LatLonPoint(Double.parseDouble(c[7]), Double.parseDouble(c[8]))));
                }
            }
        }
        return tips;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
