/*
 * Asynchronously fetches SpecialTextInfo records from Bmob, newest first, and reports the outcome
 * through a DataResult callback whose methods are called from the query listener's done method.
 */
package com.seldano.tupianjiawenzi.data;

import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.seldano.tupianjiawenzi.bean.SpecialTextInfo;

import java.util.List;

/**
 * 数据仓库
 *
 */
public class DataRepository<T> {

    private final static String TAG = "DataRepository";
    public interface DataResult<T>{
        void onFail();
        void onSuccess(List<T> list);
    }

    /**
     * 从 Bmob 查询 SpecialTextInfo 数据
     */
    public void getCommonData(final DataResult<T> dataResult){

        final BmobQuery<SpecialTextInfo> query = new BmobQuery<>();
        query.order("-createdAt");//按时间降序查询，这样就可以按照添加时间去降序排列
        query.findObjects(new FindListener<SpecialTextInfo>() {
            @Override
            public void done(List<SpecialTextInfo> list, BmobException e) {
                Log.d(TAG, "e:"+e);

                // A null exception with a null or empty list still goes to onFail, so failure also
                // covers the no-data case; on success the list is cast to List<T> unchanged, so
                // its elements remain SpecialTextInfo objects.
                if(e==null&&list!=null&&list.size()>0){
                    if(dataResult!=null){
                        dataResult.onSuccess((List<T>)list);
                    }
                }else {

                    dataResult.onFail();
                }
            }
        });


    }


}
