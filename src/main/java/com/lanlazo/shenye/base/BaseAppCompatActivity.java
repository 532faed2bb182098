/*
 * Base class for binding-backed activities. onCreate inflates the binding through the static
 * inflateBinding helper, which BaseFragment also calls. It then shows the binding's root,
 * subscribes to EventBus and runs initView() followed by initData(). onDestroy undoes the
 * subscription and closes the loading dialog. The binding and a lazily built LoadingDialog are the
 * only state, and each is reached through several getters that return the same object.
 */
package com.lanlazo.shenye.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.shenye.ui.components.LoadingDialog;
import com.lanlazo.shenye.utils.http.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding named by the subclass's type argument, registers for EventBus events and
 * calls initView().
 */
public abstract class BaseAppCompatActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate before initView(), so subclasses can use it from initView() onward; it
     * is null before onCreate runs.
     */
    private VB viewBinding;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete subclass, so the type-argument walk starts there; the
        // container is null because the root is handed to setContentView instead.
        viewBinding = inflateBinding(getClass(), getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        // EventBus throws when an object registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView() runs before initData(), so data loading can rely on views and listeners
        // already set up.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog exists only if one of its getters was called, so it may still be null here.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    public abstract void initView();

    public void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
    }

    public void onNetworkConnected() {
    }

    public void onNetworkDisconnected() {
    }

    public VB getBinding() {
        return viewBinding;
    }

    public VB getVb() {
        return viewBinding;
    }

    public LoadingDialog getHelper() {
        return getLoadingDialog();
    }

    /**
     * Created on the first call with the activity's simple class name, then reused by getHelper()
     * and loadingDialog() as well.
     */
    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getClass().getSimpleName());
        }
        return loadingDialog;
    }

    public LoadingDialog loadingDialog() {
        return getLoadingDialog();
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void launchActivity(Class<?> clazz) {
        openActivity(clazz);
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the first ViewBinding type
     * argument found walking up from the given class.
     */
    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T inflateBinding(Class<?> clazz, LayoutInflater inflater, ViewGroup container) {
        // Walks up from the concrete class. For A extends
        // BaseAppCompatActivity<ActivityAddressAddBinding>, the first pass finds
        // ActivityAddressAddBinding. For B extends A, the first pass sees the plain superclass A
        // and the second pass finds it.
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Type variables such as VB itself are not Class instances and are skipped, so
                    // only a concrete binding class is used; the first one met wins.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            // Invokes the binding's static three-argument inflate with
                            // attachToParent false, leaving the caller to place the root.
                            return (T) ((Class<?>) argument)
                                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, container, false);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Cannot inflate " + argument, e);
                        }
                    }
                }
            }
        }
        // Reached when no class in the chain passes a ViewBinding class, for example a raw
        // subclass with no type argument.
        throw new IllegalStateException("No ViewBinding type argument on " + clazz);
    }
}
