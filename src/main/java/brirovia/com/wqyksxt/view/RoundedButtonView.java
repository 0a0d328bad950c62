/*
 * Compound view that inflates a rounded-button layout into itself and exposes its label through
 * setRoundedButton. Each constructor calls init, which has to inflate before ButterKnife.inject
 * because injection looks up rounded_button among the children just added.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import brirovia.com.wqyksxt.R;

public class RoundedButtonView extends LinearLayout {
	@InjectView(R.id.rounded_button)
	TextView roundedButton;
	public RoundedButtonView(Context context) {
		super(context);
		init(context);
	}
	
	public RoundedButtonView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context);
	}
	
	public RoundedButtonView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		// Attaches the layout as children of this LinearLayout, so the injected view lives inside
		// it.
		inflate(context, R.layout.view_rounded_button, this);
		ButterKnife.inject(this);

	}

	public void setRoundedButton(String string){
		roundedButton.setText(string);
	}
}
