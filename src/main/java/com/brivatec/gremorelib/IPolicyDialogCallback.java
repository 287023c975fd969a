/*
 * Callbacks a policy dialog reports to: cancelling, and a tap on either policy link.
 */
package com.brivatec.gremorelib;

public interface IPolicyDialogCallback {
    void onCancel();

    void onClickUserPolicy();

    void onClickPrivacyPolicy();
}
