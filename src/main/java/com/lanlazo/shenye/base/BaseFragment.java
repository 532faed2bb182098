/*
 * Base class for binding-backed fragments that follows the view lifecycle. onCreateView inflates
 * the binding with BaseAppCompatActivity.inflateBinding. onViewCreated subscribes to EventBus and
 * calls initView(), and onDestroyView unsubscribes and closes the loading dialog. It also keeps
 * the attached Context, a lazily made LoadingDialog and the time of the last accepted click, which
 * isClickTooFast uses to drop repeated taps.
 */
package com.lanlazo.shenye.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.lanlazo.shenye.ui.components.LoadingDialog;
import com.lanlazo.shenye.utils.http.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inflates the binding named by the subclass's type argument, registers for EventBus events and
 * calls initView() once the view exists.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    private VB viewBinding;

    private LoadingDialog loadingDialog;

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context mContext;

    /**
     * Starts at 0, so with any ordinary interval the first click passes.
     */
    private long lastClickTime = 0L;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing the container lets layout parameters resolve against it, while inflate still
        // does not attach the root, which the fragment manager adds itself.
        viewBinding = BaseAppCompatActivity.inflateBinding(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here rather than in onCreate pairs with the unsubscribe in onDestroyView, so
        // a fragment whose view is rebuilt from the back stack subscribes again each time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialog is dismissed but kept, so a later getLoadingDialog() returns the same
        // instance.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }

    public abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
    }

    /**
     * Called by MainActivity on the tab it is leaving, before the next one is shown.
     */
    public void markHidden() {
    }

    public VB getBinding() {
        return viewBinding;
    }

    public VB getMBinding() {
        return viewBinding;
    }

    public LoadingDialog getHelper() {
        return getLoadingDialog();
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            // requireActivity() throws if the fragment is not attached, so the first call must
            // come while it is.
            loadingDialog = new LoadingDialog(requireActivity(), getClass().getSimpleName());
        }
        return loadingDialog;
    }

    /**
     * True when the last accepted click was less than interval ms ago; a rejected click does not
     * move the window.
     */
    public boolean isClickTooFast(long interval) {
        // With interval 500 and the last accepted click at 1000, a click at 1300 gives 300: it is
        // too fast and 1000 stays. A click at 1600 gives 600: it is accepted and 1600 is recorded.
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void launchActivity(Class<?> clazz) {
        startActivity(new Intent(requireContext(), clazz));
    }

    public void navigate(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(requireContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigate(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(requireContext(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result returns to this fragment's onActivityResult with the given requestCode.
        startActivityForResult(intent, requestCode);
    }
}
