/*
 * Keeps the in-memory list of addresses shown on the index page in step with the view and with
 * CityInfoModel's cache. loadAddresses replaces the list from the cache. selectAddress marks the
 * entry whose city key matches, adding and saving the address when the key is new, or first
 * resolves a missing key through queryCityMap, then inserts and saves it. Each asynchronous
 * callback checks whether the view's context is destroyed before touching the list or the view.
 */
package cn.evberex.forecast.main.sub.index.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.evberex.forecast.base.model.CityMapResponse;
import cn.evberex.forecast.base.model.IndexAddress;
import cn.evberex.forecast.main.sub.index.model.CityInfoModel;
import cn.evberex.forecast.main.sub.index.view.IndexView;

import com.dalnotra.easyuse.base.BasePresenter;
import com.dalnotra.easyuse.base.mark.MarkSelectListener;
import com.dalnotra.easyuse.statistics.Statistics;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter extends BasePresenter {
    public final IndexView mView;
    public final CityInfoModel model;
    /**
     * Passed as is both to mView.setAddressList and to saveCityListAsync.
     */
    public final List<IndexAddress> addressList = new ArrayList<>();

    public AddressPresenter(IndexView view) {
        super();
        mView = view;
        // getFileStreamPath resolves a file named metadata in the app's private files directory,
        // which becomes the model's cache file.
        model = new CityInfoModel(mView.getContext().getFileStreamPath("metadata"));
    }

    private void clearSelections() {
        for (IndexAddress address : addressList) {
            address.isSelected = false;
        }
    }

    /** 首位是当前位置时更新它的信息，否则插入到最前面 */
    private void setCurrentAddress(IndexAddress curAddress) {
        IndexAddress addressFirst = CollectionUtils.getSafe(addressList, 0);
        if (addressFirst != null && addressFirst.isCurrent) {
            // Copying field by field keeps the existing object and its position, so this path
            // never adds a second current-location entry; when the first entry is not marked
            // current, the else branch inserts a clone at index 0 instead.
            addressFirst.name = curAddress.name;
            addressFirst.province = curAddress.province;
            addressFirst.city = curAddress.city;
            addressFirst.district = curAddress.district;
            addressFirst.cityKey = curAddress.cityKey;
            addressFirst.parentKey = curAddress.parentKey;
            addressFirst.latitude = curAddress.latitude;
            addressFirst.longitude = curAddress.longitude;
            addressFirst.isCurrent = true;
            addressFirst.isSelected = true;
        } else {
            IndexAddress newAddress = curAddress.clone();
            addressList.add(0, newAddress);
        }
    }

    public void loadAddresses(final boolean notifyLocation) {
        mView.showLoading();
        // Clearing before the request makes the reload replace the list; until the callback runs,
        // the list is empty.
        addressList.clear();
        model.requestCityList(
            new MarkSelectListener<List<IndexAddress>>() {
                @Override
                public void onSelect(int mark, List<IndexAddress> addresses) {
                    // The model's callback can arrive after the page is gone; returning early
                    // avoids touching a destroyed view.
                    if (AppContext2.isDestroyed(mView.getContext())) {
                        return;
                    }
                    addressList.addAll(addresses);
                    mView.setAddressList(addressList);
                    mView.hideLoading();
                    // The view is told to continue with locating on both outcomes, so an empty
                    // cache does not hold it up.
                    if (notifyLocation) {
                        mView.notifyLocationGet();
                    }
                }

                @Override
                public void onDeselect(int mark, Object message) {
                    if (AppContext2.isDestroyed(mView.getContext())) {
                        return;
                    }
                    mView.hideLoading();
                    if (notifyLocation) {
                        mView.notifyLocationGet();
                    }
                }
            });
    }

    public void selectAddress(@NonNull final IndexAddress address) {
        mView.showLoading();
        // Selection is exclusive: all flags are cleared before the matching entry is marked.
        clearSelections();
        if (!TextUtils.isEmpty(address.cityKey)) {
            boolean isNew = true;
            // Matching is by cityKey, and every entry with that key is marked; choosing a key
            // already in the list only reselects it and skips the save.
            for (IndexAddress addr : addressList) {
                if (address.cityKey.equals(addr.cityKey)) {
                    isNew = false;
                    addr.isSelected = true;
                }
            }
            if (isNew) {
                addressList.add(address);
                // A null listener means the save runs without a callback.
                model.saveCityListAsync(addressList, null);
            }
            mView.setAddressList(addressList);
            mView.hideLoading();
        } else {
            model.queryCityMap(address,
                new MarkSelectListener<CityMapResponse>() {
                    @Override
                    public void onSelect(int mark, CityMapResponse result) {
                        if (AppContext2.isDestroyed(mView.getContext())) {
                            return;
                        }
                        // Cleared again because the list may have changed while the lookup was
                        // running.
                        clearSelections();
                        // The response's data and parentCode become this address's cityKey and
                        // parentKey, so a later selectAddress of it takes the direct branch.
                        address.cityKey = result.data;
                        address.parentKey = result.parentCode;
                        address.isSelected = true;
                        mView.setCurSelectedKey(address.getUniqueKey());
                        // A current-location address goes through setCurrentAddress, updating the
                        // first entry or landing at the front; any other resolved address is
                        // appended.
                        if (address.isCurrent) {
                            setCurrentAddress(address);
                        } else {
                            addressList.add(address);
                        }
                        mView.setAddressList(addressList);
                        model.saveCityListAsync(addressList, null);
                        mView.hideLoading();
                    }

                    @Override
                    public void onDeselect(int mark, Object message) {
                        if (AppContext2.isDestroyed(mView.getContext())) {
                            return;
                        }
                        // Prefixing empty text makes a null message print as text; the same
                        // message is reported along with the address.
                        mView.showError("" + message);
                        Statistics.reportError(mView.getContext(),
                            address.toString() + "," + message);
                    }
                });
        }
    }
}
