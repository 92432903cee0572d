/*
 * Stores the saved address list in a cache file and resolves an address to a city key through an
 * HTTP JSON lookup. Each asynchronous method pairs a supplier, which does the file or network
 * work, with a consumer that turns the result into a listener call: onSelect with mark 0 on
 * success, onDeselect with mark -1 on failure. Reads and writes share the cacheFile given to the
 * constructor and the fixed CACHE_KEY_CITY_INFO key.
 */
package cn.evberex.forecast.main.sub.index.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.WeatherApp;
import cn.evberex.forecast.base.model.CityMapResponse;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.base.statistics.PageStatistics;

import com.dalnotra.easyuse.base.BaseModel;
import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.util.FileUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.util.List;

public class CityInfoModel extends BaseModel {
  public static final String CACHE_KEY_CITY_INFO = "city_info";
  public static final String CITY_MAP_URL
      = "http://api.weather-service.example:8987/weather/api/v1/citymap?";
  public static final String PROVINCE_PARAM = "province";
  public static final String CITY_PARAM = "city";
  public static final String DISTRICT_PARAM = "district";

  public File cacheFile;

  public CityInfoModel(@NonNull File cacheFile) {
    this.cacheFile = cacheFile;
    FileUtils.ensureDir(this.cacheFile);
  }

  public List<IndexAddress> getCityList() {
    // The cast is unchecked, so the stored object is taken as a list of IndexAddress without
    // checking its elements.
    return (List<IndexAddress>) readCache(cacheFile, CACHE_KEY_CITY_INFO);
  }

  public void requestCityList(@NonNull final MarkSelectListener<List<IndexAddress>> listener) {
    asyncSupply(new BasePresenter.Supplier<List<IndexAddress>>() {
      @Override
      public List<IndexAddress> get() {
        // Any exception while reading is logged and turned into null, which the consumer treats
        // the same as an empty list.
        try {
          return getCityList();
        } catch (Exception e) {
          LogUtils.logError(e);
        }
        return null;
      }
    }, new BasePresenter.Consumer<List<IndexAddress>>() {
      @Override
      public void accept(List<IndexAddress> cityList) {
        // Null and empty both become onDeselect(-1, null), so every onSelect delivers a non-empty
        // list.
        if (cityList == null || cityList.size() == 0) {
          listener.onDeselect(-1, null);
        } else {
          listener.onSelect(0, cityList);
        }
      }
    });
  }

  public void saveCityList(List<IndexAddress> addressList) {
    writeCache(cacheFile, addressList, CACHE_KEY_CITY_INFO);
  }

  public void saveCityListAsync(final List<IndexAddress> addressList,
      final MarkListener listener) {
    // Writes the whole list under the fixed key; the returned text only signals completion to the
    // consumer.
    asyncSupply(new BasePresenter.Supplier<Object>() {
      @Override
      public Object get() {
        saveCityList(addressList);
        return "success";
      }
    }, new BasePresenter.Consumer<Object>() {
      @Override
      public void accept(Object data) {
        // The listener may be null, as AddressPresenter passes it; the save then finishes without
        // a callback.
        if (listener!=null) {
          listener.onSuccess(0, data);
        }
      }
    });
  }

  public void queryCityMap(final IndexAddress address,
      @NonNull final MarkSelectListener<CityMapResponse> listener) {
    asyncSupply(new BasePresenter.Supplier<CityMapResponse>() {
      @Override
      public CityMapResponse get() {
        Uri.Builder builder = Uri.parse(CITY_MAP_URL).buildUpon();
        // Province and district are added only when non-empty, while city is always sent; e.g. an
        // address with only city set yields a URL with just a city parameter.
        if (!TextUtils.isEmpty(address.province)) {
          builder.appendQueryParameter(PROVINCE_PARAM, address.province);
        }
        builder.appendQueryParameter(CITY_PARAM, address.city + "");
        if (!TextUtils.isEmpty(address.district)) {
          builder.appendQueryParameter(DISTRICT_PARAM, address.district);
        }
        String url = builder.toString();
        CityMapResponse resp;
        try {
          resp = fetchJson(url, CityMapResponse.class);
        } catch (Exception e) {
          LogUtils.logError(e);
          resp = null;
        }
        // Only a response with code 0 counts as success; a fetch exception, a null body or any
        // other code is reported as an API failure and turned into null.
        if (resp != null && resp.code == 0) {
          PageStatistics.reportApiSuccess(WeatherApp.getInstance(), url);
        } else {
          PageStatistics.reportApiFail(WeatherApp.getInstance(), url);
          resp = null;
        }
        return resp;
      }
    }, new BasePresenter.Consumer<CityMapResponse>() {
      @Override
      public void accept(CityMapResponse cityMapResponse) {
        // Null here covers every failure above, and the message given to onDeselect names the city
        // that failed.
        if (cityMapResponse == null) {
          String msg = "【" + address.getCityName() + "】查询失败";
          listener.onDeselect(-1, msg);
        } else {
          listener.onSelect(0, cityMapResponse);
        }
      }
    });
  }
}
