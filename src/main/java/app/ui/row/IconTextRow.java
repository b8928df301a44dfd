/*
 * A vertical, clickable row made of a horizontal content row, which holds an icon and a weighted
 * label, above an error line that shows only when it has text. The constructor builds and styles
 * the four public child views, then ends by calling setIcon(0) and updateErrorVisibility so that a
 * new row starts with both the icon and the error hidden. Later setters change those shared child
 * fields. Every error setter reruns updateErrorVisibility, and both icon setters switch the icon's
 * visibility together with the label's side padding.
 */
package app.ui.row;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.play_billing.n0_2;

import androidx.appcompat.content.res.AppCompatResources;

import com.ixvabex.worktimer.R;

import theme.ColorResolver;

public abstract class IconTextRow extends LinearLayout {
    /**
     * The child views are built in field initializers, which run after super(context, attrs), so
     * getContext() already returns the row's context here.
     */
    public final ImageView icon = new ImageView(getContext());
    public final TextView label = new TextView(getContext());
    public final TextView error = new TextView(getContext());
    public final LinearLayout contentRow = new LinearLayout(getContext());

    public IconTextRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1 is LinearLayout.VERTICAL, which stacks the content row above the error line.
        setOrientation(1);
        setClickable(true);
        setFocusable(true);
        setMinimumHeight(n0_2.o(64));
        setPadding(n0_2.o(16), n0_2.o(8), n0_2.o(16), n0_2.o(8));
        n0_2.O(this, -1);
        ViewGroup.MarginLayoutParams params = n0_2.K(this);
        // The params lookup is guarded against null, so the wrap-content height (-2) is applied
        // only when params exist.
        if (params != null) {
            params.height = -2;
        }
        TypedValue typedValue = new TypedValue();
        Drawable background = null;
        // Uses the theme's selectableItemBackground for touch feedback; if the attribute does not
        // resolve, or resolves to resource id 0, the background becomes null.
        if (context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true)) {
            int resId = typedValue.resourceId;
            if (resId != 0) {
                background = AppCompatResources.getDrawable(context, resId);
            }
        }
        setBackground(background);
        LinearLayout.LayoutParams iconParams = n0_2.J(this.icon);
        // 16 is Gravity.CENTER_VERTICAL, which centres the icon against the label inside
        // contentRow.
        iconParams.gravity = 16;
        int size = n0_2.o(28);
        ViewGroup.MarginLayoutParams lp = n0_2.K(this.icon);
        // The icon is made square by giving width and height the same size, but only when params
        // were found.
        if (lp != null) {
            lp.width = size;
            lp.height = size;
        }
        int padding = n0_2.o(16);
        this.label.setPadding(padding, this.label.getPaddingTop(), padding, this.label.getPaddingBottom());
        n0_2.O(this.label, 0);
        LinearLayout.LayoutParams labelParams = n0_2.J(this.label);
        // Weight 1 lets the label take all the width the icon leaves in contentRow.
        labelParams.weight = 1;
        this.label.setTextAppearance(R.style.TextAppearance_Row_Label);
        this.label.setAlpha(1.0f);
        this.label.setTextAppearance(R.style.TextAppearance_Row_Label);
        this.label.setAlpha(1.0f);
        LinearLayout.LayoutParams labelGravityParams = n0_2.J(this.label);
        labelGravityParams.gravity = 16;
        TextView textView = this.error;
        textView.setPadding(0, n0_2.o(4), 0, 0);
        ViewGroup.MarginLayoutParams errorLp = n0_2.K(textView);
        if (errorLp != null) {
            errorLp.height = -2;
        }
        n0_2.O(this.error, -2);
        this.error.setTextAppearance(R.style.TextAppearance_Row_Error);
        // The error text and its leading icon both use the theme's colorError, so the whole error
        // line shares one colour.
        this.error.setTextColor(ColorResolver.resolveColor(this.error.getContext(), R.attr.colorError));
        Drawable errorDrawable = AppCompatResources.getDrawable(context, android.R.drawable.stat_notify_error);
        int errorColor = ColorResolver.resolveColor(context, R.attr.colorError);
        if (errorDrawable != null) {
            // SRC_IN keeps the icon's shape and replaces its colour. API 29 and later use
            // BlendModeColorFilter, and older versions use the PorterDuff overload.
            if (Build.VERSION.SDK_INT >= 29) {
                errorDrawable.setColorFilter(new BlendModeColorFilter(errorColor, BlendMode.SRC_IN));
            } else {
                errorDrawable.setColorFilter(errorColor, android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }
        this.error.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
        this.error.setCompoundDrawablePadding(n0_2.o(16));
        // The order of addView fixes the layout: icon before label across the row, and content row
        // above error down the column.
        this.contentRow.addView(this.icon);
        this.contentRow.addView(this.label);
        addView(this.contentRow);
        addView(this.error);
        setGravity(16);
        // setIcon(0) hides the still-empty icon and resets the label's 16-unit side padding set
        // above to 0.
        setIcon(0);
        updateErrorVisibility();
    }

    /**
     * Visibility follows the text. Null or empty text gives GONE (8), so setError("") hides the
     * line, and anything else gives VISIBLE (0).
     */
    public final void updateErrorVisibility() {
        TextView textView = this.error;
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
        }
    }

    public void setError(String error) {
        this.error.setText(error);
        updateErrorVisibility();
    }

    /**
     * Id 0 means no icon: the image is cleared and hidden, and the label loses its side padding.
     * Any other id is loaded and shown, and the label gets 16 units on each side.
     */
    public void setIcon(int iconRes) {
        TextView textView = this.label;
        ImageView imageView = this.icon;
        if (iconRes == 0) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(8);
            int padding = n0_2.o(0);
            textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
            return;
        }
        imageView.setImageResource(iconRes);
        imageView.setVisibility(0);
        int padding2 = n0_2.o(16);
        textView.setPadding(padding2, textView.getPaddingTop(), padding2, textView.getPaddingBottom());
    }

    /**
     * Tints only the icon image, not the error drawable, using the same SDK split as the error
     * icon.
     */
    public void setIconTint(int color) {
        ImageView imageView = this.icon;
        if (Build.VERSION.SDK_INT >= 29) {
            imageView.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_IN));
        } else {
            imageView.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }

    public void setLabel(int stringResId) {
        // Resolves the string through the view's context, so both label setters end in the same
        // setText.
        setLabel(getContext().getString(stringResId));
    }

    public void setLabel(String labelText) {
        this.label.setText(labelText);
    }

    public void setError(int stringResId) {
        // Id 0 clears the error to empty text, which hides the line. Other ids load text from
        // resources and show the line unless that string is empty.
        if (stringResId == 0) {
            this.error.setText("");
            updateErrorVisibility();
            return;
        }
        this.error.setText(stringResId);
        updateErrorVisibility();
    }

    /**
     * Works like setIcon(int) but checks for null. The drawable is set first in both branches, so
     * null clears the image before hiding it.
     */
    public void setIcon(Drawable icon) {
        ImageView imageView = this.icon;
        imageView.setImageDrawable(icon);
        TextView textView = this.label;
        if (icon == null) {
            imageView.setVisibility(8);
            int padding = n0_2.o(0);
            textView.setPadding(padding, textView.getPaddingTop(), padding, textView.getPaddingBottom());
            return;
        }
        imageView.setVisibility(0);
        int padding2 = n0_2.o(16);
        textView.setPadding(padding2, textView.getPaddingTop(), padding2, textView.getPaddingBottom());
    }
}
