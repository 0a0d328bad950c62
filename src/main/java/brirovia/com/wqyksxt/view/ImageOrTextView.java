/*
 * A compound row of an image, a text label and a right-hand image, inflated from one layout into
 * this LinearLayout. Its fields are filled by the injector class when init calls
 * ButterKnife.inject, and the setters then write directly into those views.
 */
package brirovia.com.wqyksxt.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import brirovia.com.wqyksxt.R;

public class ImageOrTextView extends LinearLayout {
    /**
     * The fields are package-private rather than private because the injector class in the same
     * package assigns them directly.
     */
    @InjectView(R.id.view_image_or_text_image)
    ImageView viewImageOrTextImage;
    @InjectView(R.id.view_image_or_text_text_view)
    TextView viewImageOrTextTextView;
    @InjectView(R.id.right)
    ImageView right;

    public ImageOrTextView(Context context) {
        super(context);
        init(context);
    }

    public ImageOrTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageOrTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as the parent has to come before inject, because the lookups
        // search this view's children.
        inflate(context, R.layout.view_image_or_text, this);
        ButterKnife.inject(this);
    }

    public void setImageResources(int res) {
        viewImageOrTextImage.setImageResource(res);
    }

    public void setTextResources(String text) {
        viewImageOrTextTextView.setText(text);
    }

    /**
     * Only turns the right-hand image on; no method hides it again.
     */
    public void setRightVisible() {
        right.setVisibility(VISIBLE);
    }

    public void setResources(int res, String text){
        viewImageOrTextImage.setImageResource(res);
        viewImageOrTextTextView.setText(text);
    }
}
