/*
 * Mirrors BaseActivity for fragments. onCreateView inflates the layout and binds ButterKnife to
 * its root. It then creates the loading dialog on the host activity and only after that runs
 * initView, so bound views and the dialog are ready there. Request replies arrive through
 * SNRequestDataListener. Dialogs come from BaseActivity's static factories, with the host activity
 * as context.
 */
package com.base.baseClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every fragment: inflates getLayoutId(), binds its views, then calls initView(). The helpers
 * are BaseActivity's.
 */
public abstract class BaseFragment extends Fragment implements SNRequestDataListener {
    protected Dialog loadingDialog;
    protected Dialog dialogVersion;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False for attachToRoot: the fragment manager adds the returned view to container itself.
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        // Requires an attached fragment; the dialog belongs to the host activity's window.
        loadingDialog = BaseActivity.createLoadingDialog(getActivity());
        initView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so code running after onDestroyView must not
        // rely on them.
        unbinder.unbind();
    }

    @Override
    public void onCompleteData(Base base, int whichAPI) {
    }

    @Override
    public void onError(Exception e, int whichAPI) {
        closeLoadingDialog();
        showToast("网络异常，请稍后重试");
    }

    public void showToast(String msg) {
        // getContext() is null once the fragment is detached, e.g. when a reply arrives after
        // removal; the toast is then dropped.
        if (msg != null && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void goActivity(Class<?> cls) {
        goActivity(new Intent(getActivity(), cls));
    }

    public void goActivity(Intent intent) {
        // Unlike BaseActivity.goActivity, this runs on the caller's thread and uses no fade
        // transition.
        startActivity(intent);
    }

    public void initReturnBack(String msg) {
        dialogVersion = BaseActivity.createMessageDialog(getActivity(), null, msg, null);
    }

    /**
     * Two-button confirm dialog (type 2); the callbacks dismiss it.
     */
    public void initReturnBack(String title, String msg, DialogStringInfo info, int type) {
        // type is not read.
        dialogVersion = BaseActivity.createMessageDialog(getActivity(), title, msg, info);
    }

    public void closeLoadingDialog() {
        // Needs onCreateView to have run first; before that loadingDialog is null.
        loadingDialog.dismiss();
    }
}
