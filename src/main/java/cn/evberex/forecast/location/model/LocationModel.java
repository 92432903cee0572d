/*
 * Extends CityInfoModel with an in-memory copy of the saved city list and a set of its city keys,
 * used to add a city and to mark hot cities that are already saved. addAddress and loadHotCities
 * both fill these from getCityList whenever both are still empty, so whichever runs first loads
 * the cache. addAddress appends and writes the full list back through saveCityListAsync.
 * loadHotCities parses hotCities.json inside asyncSupply's supplier and passes the result to the
 * listener. containsCityKey answers from the key set.
 */
package cn.evberex.forecast.location.model;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.main.sub.index.model.CityInfoModel;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkListener;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.json.JsonHelper;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.CollectionUtils;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocationModel extends CityInfoModel {


    /**
     * Holds the cached saved list plus every address added since, and is the list written back on
     * each add.
     */
    private final List<IndexAddress> addresses = new ArrayList<>();
    /**
     * Filled only from the cached list read by getCityList.
     */
    private Set<String> cityKeys = new HashSet<>();

    public LocationModel(@NonNull File cacheDir) {
        super(cacheDir);
    }

    public void addAddress(IndexAddress address, MarkListener listener) {
        // The cache is read only while both collections are empty, as on a first add; once any
        // address is held it is not read again.
        if (CollectionUtils.hasNullOrEmpty(cityKeys) && addresses.isEmpty()) {
            List<IndexAddress> cacheList = getCityList();
            if (!CollectionUtils.hasNullOrEmpty(cacheList)) {
                addresses.addAll(cacheList);
                for (IndexAddress cached : cacheList) {
                    cityKeys.add(cached.cityKey);
                }
            }
        }
        // The whole list, cache plus the new address, is saved, so the stored list is replaced
        // rather than appended to.
        addresses.add(address);
        saveCityListAsync(addresses, listener);
    }


    public void loadHotCities(@NonNull MarkSelectListener<List<IndexAddress>> listener) {
        asyncSupply(new BasePresenter.Supplier<List<IndexAddress>>() {
            @Override
            public List<IndexAddress> get() {
                String json = AppContext2.readAsset("hotCities.json");
                LogUtils.debug("====cityAddModel", json);
                List<IndexAddress> list = JsonHelper.parseArray(json, IndexAddress.class);
                //是否存过城市key
                if (CollectionUtils.hasNullOrEmpty(cityKeys) && addresses.isEmpty()) {
                    List<IndexAddress> cacheList = getCityList();
                    if (!CollectionUtils.hasNullOrEmpty(cacheList)) {
                        //加入城市
                        addresses.addAll(cacheList);
                        for (IndexAddress address : addresses) {
                            cityKeys.add(address.cityKey);
                        }
                    }
                }
                //set hot city selected
                if (!CollectionUtils.hasNullOrEmpty(list)) {
                    // Copies name into city, so each hot city carries a city value equal to its
                    // name.
                    for (IndexAddress address : list) {
                        address.city = address.name;
                        // A hot city is marked selected when its key matches a saved city; others
                        // keep the isSelected value parsed from JSON.
                        if (cityKeys.contains(address.cityKey))
                            address.isSelected = true;
                    }
                }
                return list;
            }
        }, new BasePresenter.Consumer<List<IndexAddress>>() {
            @Override
            public void accept(List<IndexAddress> list) {
                // Passes the list on with code 0 unchecked, even when it is empty.
                listener.onSelect(0, list);
            }
        });
    }

    public boolean containsCityKey(String cityKey) {
        return cityKeys.contains(cityKey);
    }
}
