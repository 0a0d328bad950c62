package brirovia.com.wqyksxt.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import brirovia.com.wqyksxt.utils.LogUtil;
import brirovia.com.wqyksxt.utils.ToastUtil;

/**
 * Observer every request subscribes with. Callers handle the answer in onNext; a failed request
 * (no connection, timeout, HTTP error, unreadable answer) is logged and reported with a toast.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    private static final String TAG = "BaseSubscriber";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info(TAG, "请求失败：" + e);
        ToastUtil.showToast("请求失败");
    }

    @Override
    public void onComplete() {
    }
}
