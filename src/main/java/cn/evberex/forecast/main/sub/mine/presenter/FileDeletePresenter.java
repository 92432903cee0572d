/*
 * Deletes a file on request. A null file is ignored; any other file is wrapped in a Runnable and
 * handed to the presenter's executeCpu, which runs the deletion.
 */
package cn.evberex.forecast.main.sub.mine.presenter;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.util.FileUtils;

import java.io.File;

public class FileDeletePresenter extends BasePresenter {

    /**
     * 删除文件
     */
    public void deleteFile(final File file){
        // A null file returns here, before anything is queued.
        if(file == null) return;
        executeCpu(new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(file);
            }
        });
    }
}
