package norsaria.driver.mobileapp.custom;

/**
 * Button callbacks of a CustomDialog: ok (right), cancel (left) and center.
 */
public interface CustomDialogListener {
    void onOkClickListener();

    void onCancelClickListener();

    void onCenterClickListener();
}
