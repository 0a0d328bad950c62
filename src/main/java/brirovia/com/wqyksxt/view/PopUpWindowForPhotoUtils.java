/*
 * Shows a full-screen popup with take-photo, choose-photo and cancel buttons, and passes the first
 * two choices to a registered callback. The constructor inflates the layout and wraps it in a
 * PopupWindow sized to match the parent. Clicks on the root and on all three buttons go through
 * one shared listener. Callers chain registerButtonClick and then call show. Every click,
 * whichever view it hits, dismisses the window.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import brirovia.com.wqyksxt.R;

public class PopUpWindowForPhotoUtils {
    private PopupWindow mPopupWindow;
    private RelativeLayout mRelativeLayout;
    private OnPhotoButtonClickListener mOnPhotoButtonClickListener;
    private Button takeButton;
    private Button selectButton;
    private Button cancelButton;

    public PopUpWindowForPhotoUtils(Context context){
        mRelativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.photo_select_layout,null);
        mPopupWindow = new PopupWindow(mRelativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // mOnClickListener is assigned by a field initializer, which Java runs before this
        // constructor body, so it is not null here. Clicks on the backdrop match no case in the
        // listener, so they only dismiss the window.
        mRelativeLayout.setOnClickListener(mOnClickListener);
        // Focusable together with outside-touchable lets the window take key events and close when
        // touched outside its content.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        takeButton = (Button) mRelativeLayout.findViewById(R.id.take_photo_button);
        selectButton = (Button) mRelativeLayout.findViewById(R.id.photos_button);
        cancelButton = (Button) mRelativeLayout.findViewById(R.id.cancel_button);
        takeButton.setOnClickListener(mOnClickListener);
        selectButton.setOnClickListener(mOnClickListener);
        cancelButton.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the take and select buttons call back; the cancel button and the backdrop fall
            // through with no callback. A null listener is skipped, so a click before registration
            // just closes the window.
            switch (view.getId()){
                case R.id.take_photo_button:
                    if (mOnPhotoButtonClickListener!=null){
                        mOnPhotoButtonClickListener.onTakePhotoButton();
                    }
                    break;
                case R.id.photos_button:
                    if (mOnPhotoButtonClickListener!=null){
                        mOnPhotoButtonClickListener.onSelectPhotoButton();
                    }
                    break;
            }
            // Dismissal follows the callback, so the callback runs while the popup is still
            // showing.
            mPopupWindow.dismiss();
        }
    };

    public void show() {
        mPopupWindow.showAtLocation(mRelativeLayout, Gravity.CENTER,0,0);
    }

    //回调接口
    public interface OnPhotoButtonClickListener{
         abstract void onTakePhotoButton();
        abstract void onSelectPhotoButton();
    }
    /**
     * Returns this so registration can be chained with show(). A later call replaces the earlier
     * listener, and passing null turns the callbacks off.
     */
    public PopUpWindowForPhotoUtils registerButtonClick(OnPhotoButtonClickListener onPhotoButtonClickListener){
        this.mOnPhotoButtonClickListener = onPhotoButtonClickListener;
        return this;
    }
}
