/*
 * Base for dialogs built on a view binding. onCreate asks the subclass for its binding, shows that
 * binding's root, then calls initData, so dialogBinding is null until onCreate runs.
 */
package com.brivatec.gremorelib.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class BasePolicyBindingDialog<T extends ViewBinding> extends Dialog {
    protected T dialogBinding;

    public BasePolicyBindingDialog(Context context) {
        super(context);
    }

    public abstract T getViewBinding();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogBinding = getViewBinding();
        setContentView(dialogBinding.getRoot());
        // Runs after the content view is set, so subclasses can wire listeners on dialogBinding's
        // views here.
        initData();
    }
}
