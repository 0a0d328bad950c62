/*
 * A RadioButton with no added behaviour; its one constructor takes layout attributes, as inflation
 * from XML passes them.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Tab button of BottomTableView's layout.
 */
public class TipRadioButton extends RadioButton {

    public TipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
