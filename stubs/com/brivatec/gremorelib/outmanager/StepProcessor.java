// Ad manager stand-in: no ad work; the privacy step shows the policy dialog until agreed to.
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.content.SharedPreferences;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.base.BasePolicyBindingDialog;
import com.brivatec.gremorelib.databinding.DialogPolicyBinding;

public class StepProcessor {
    public static void stepInitHome() {
    }

    public static void stepStopHome() {
    }

    public static void stepDestroyHome() {
    }

    public static void stepHomeBack(Activity activity) {
    }

    public static void stepHomePrivacyAfterAd(Activity activity, IPolicyDialogCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("gremorelib", Activity.MODE_PRIVATE);
        if (preferences.getBoolean("agreed", false)) {
            return;
        }
        BasePolicyBindingDialog<DialogPolicyBinding> dialog = new BasePolicyBindingDialog<DialogPolicyBinding>(activity) {
            @Override
            public DialogPolicyBinding getViewBinding() {
                return DialogPolicyBinding.inflate(getLayoutInflater());
            }

            @Override
            public void initData() {
                dialogBinding.tvUserPolicy.setOnClickListener(v -> callback.onClickUserPolicy());
                dialogBinding.tvPrivacyPolicy.setOnClickListener(v -> callback.onClickPrivacyPolicy());
                dialogBinding.btnAgree.setOnClickListener(v -> {
                    preferences.edit().putBoolean("agreed", true).apply();
                    dismiss();
                });
                dialogBinding.btnDisagree.setOnClickListener(v -> {
                    dismiss();
                    callback.onCancel();
                });
            }
        };
        dialog.setCancelable(false);
        dialog.show();
    }
}
