/*
 * Keeps the list in a MutableLiveData that observers reach only through getInfos, typed as
 * read-only LiveData. Each call to getSpecialTextData starts a new DataRepository request.
 */
package com.seldano.tupianjiawenzi.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seldano.tupianjiawenzi.bean.SpecialTextInfo;
import com.seldano.tupianjiawenzi.data.DataRepository;

import java.util.List;

/**
 * Special text styles for SpecialTextFragment: getSpecialTextData asks DataRepository for the
 * Bmob records and posts them to infos. A failed or empty query posts nothing.
 */
public class SpecialTextModel extends ViewModel {

    private final MutableLiveData<List<SpecialTextInfo>> infos = new MutableLiveData<>();

    public LiveData<List<SpecialTextInfo>> getInfos() {
        return infos;
    }

    public void getSpecialTextData() {
        new DataRepository<SpecialTextInfo>().getCommonData(new DataRepository.DataResult<SpecialTextInfo>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(List<SpecialTextInfo> list) {
                // postValue rather than setValue, because it may be called off the main thread;
                // observers receive the list on the main thread.
                infos.postValue(list);
            }
        });
    }
}
