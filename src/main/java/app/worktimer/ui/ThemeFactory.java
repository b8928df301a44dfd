/*
 * Bundles several unrelated helpers that share six untyped slots, whose meaning depends on kind
 * and on which methods are called afterwards. A kind 7 instance wraps a Context: setButtons fills
 * the slots with a title, a message, button labels and an action, and show builds an AlertDialog
 * from them, with one tracked dialog at a time. The kind 5 constructor fills the slots with
 * drawable id arrays that tintListFor searches. showItems, buildEvent, a_4 and create each read
 * the slots as their own types. The static helpers build tints and a tiled rating drawable without
 * touching instance state.
 */
package app.worktimer.ui;

import A0.n_2;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.timers.Timer2;


import d2.H_2;
import d2.I;
import d2.K_2;
import d2.m_2;
import d2.t_2;
import d2.v_2;

import dialog.DialogButtonListener;
import dialog.DialogDismissListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.worktimer.Q0_2;
import app.worktimer.W0;
import app.worktimer.u_2;

import list.ListItemAdapter;

/**
 * Multi-purpose holder; what the generic fields mean depends on {@link #kind}.
 */
public final class ThemeFactory implements I {

    // Dialog currently shown by show(), if any
    public static WeakReference dialogRef;

    /**
     * Set at construction and never changed; only a_4 switches on it, and the other methods assume
     * the slots already hold what they cast them to.
     */
    public final int kind;

    /**
     * Each method casts these slots to the types it expects, so calling a method on an instance
     * filled for another purpose fails with ClassCastException or NullPointerException.
     */
    public Object target;

    public Object primary;

    public Object secondary;

    public Object tertiary;

    public Object quaternary;

    public Object quinary;

    public ThemeFactory(Object target, Object primary, Object secondary, Object tertiary, Object quaternary,
            Object quinary, int kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }

    public static boolean containsId(int[] ids, int id) {
        // A linear scan: an empty array gives false, and a null array throws NullPointerException.
        for (int candidate : ids) {
            if (candidate == id) {
                return true;
            }
        }
        return false;
    }

    public static ColorStateList buttonTintList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlight = W0.c(context, 2130903286);
        // The four colors pair in order with the four state sets below, and ColorStateList uses
        // the first set a view's state matches, so earlier entries take precedence over later
        // ones.
        colors[0] = W0.b(context, 2130903283);
        // The second and third states use the same color, which F.a_2.b computes from the
        // highlight attribute color and baseColor.
        colors[1] = F.a_2.b(highlight, baseColor);
        colors[2] = F.a_2.b(highlight, baseColor);
        colors[3] = baseColor;
        int[][] states = {W0.b, W0.d_3, W0.c, W0.f};
        return new ColorStateList(states, colors);
    }

    public static LayerDrawable ratingBarDrawable(Q0_2 resources, Context context, int dimenRes) {
        int size = context.getResources().getDimensionPixelSize(dimenRes);
        Drawable star = resources.f(context, 2131165325);
        Drawable halfStar = resources.f(context, 2131165326);
        BitmapDrawable background;
        BitmapDrawable progress;
        // A bitmap that already has the exact size is reused as is; the progress layer still gets
        // its own BitmapDrawable over that bitmap, so setting its tile mode below leaves the
        // background drawable unchanged.
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            // Any other drawable, including a vector or a bitmap of another size, is drawn into a
            // new size-by-size ARGB_8888 bitmap, which background and progress then share through
            // two separate drawables.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Repeating along x lets the progress layer show a row of copies of the image when the
        // layer is wider than one image; the other two layers are not tiled.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        // These ids are how a ProgressBar or RatingBar finds its background, secondary progress
        // and progress layers inside a LayerDrawable.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate detaches the drawable from shared state before the filter is set, so other
        // drawables loaded from the same resource keep their color; a null mode falls back to
        // u_2.b.
        drawable.mutate().setColorFilter(u_2.c(color, mode == null ? u_2.b : mode));
    }

    @Override
    public Object a_4() {
        switch (this.kind) {
            case 3: {
                // Kind 3 builds a d2.h_2 from the slots: target and quaternary are read through
                // their n field, and the other slots through their own a_4.
                Application application = (Application) ((L2.f) target).n;
                d2.a_2 component = (d2.a_2) ((H_2) primary).a_4();
                m_2 first = (m_2) ((H_2) secondary).a_4();
                d2.e_2 second = (d2.e_2) ((H_2) tertiary).a_4();
                d2.j_2 third = (d2.j_2) ((L2.f) quaternary).n;
                return new d2.h_2(application, first, second, third, (a2.h_2) quinary);
            }
            default:
                return create();
        }
    }

    public void addMetadata(String key, String value) {
        // quinary must already hold a HashMap, and a repeated key replaces the earlier value.
        HashMap metadata = (HashMap) quinary;
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        metadata.put(key, value);
    }

    public d1.h_2 buildEvent() {
        // Collects the name of every missing required slot so that one exception lists them all;
        // for example, a null target and tertiary give "Missing required properties: transportName
        // eventMillis". primary is not checked and may be null.
        String missing;
        if (target == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if (secondary == null) {
            missing = missing.concat(" encodedPayload");
        }
        if (tertiary == null) {
            missing = missing.concat(" eventMillis");
        }
        if (quaternary == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if (quinary == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new d1.h_2((String) target, (Integer) primary, (d1.l_2) secondary, (Long) tertiary,
                (Long) quaternary, (HashMap) quinary);
    }

    public ColorStateList tintListFor(Context context, int drawableRes) {
        // Specific drawable ids are tested first, in a fixed order, and only after that the id
        // arrays filled by the kind 5 constructor; an id that matches nothing gets null.
        if (drawableRes == 2131165282) {
            return b4.b_2.r(context, 2131034133);
        }
        if (drawableRes == 2131165328) {
            return b4.b_2.r(context, 2131034136);
        }
        if (drawableRes == 2131165327) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = W0.d(context, 2130903339);
            // When the attribute resolves to a stateful list, its color for the first state set
            // and its default color are used; otherwise both colors come from resolving the same
            // attribute through W0.b and W0.c.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = W0.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = W0.e;
                colors[1] = W0.c(context, 2130903285);
                states[2] = W0.f;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = W0.b;
                colors[0] = W0.b(context, 2130903339);
                states[1] = W0.e;
                colors[1] = W0.c(context, 2130903285);
                states[2] = W0.f;
                colors[2] = W0.c(context, 2130903339);
            }
            return new ColorStateList(states, colors);
        }
        if (drawableRes == 2131165270) {
            return buttonTintList(context, W0.c(context, 2130903283));
        }
        if (drawableRes == 2131165264) {
            return buttonTintList(context, 0);
        }
        if (drawableRes == 2131165269) {
            return buttonTintList(context, W0.c(context, 2130903279));
        }
        // These two ids skip the array lookups and share the final return below; the arrays are
        // read only for other ids, and a null array there throws NullPointerException.
        if (drawableRes != 2131165323 && drawableRes != 2131165324) {
            if (containsId((int[]) primary, drawableRes)) {
                return W0.d(context, 2130903287);
            }
            if (containsId((int[]) quaternary, drawableRes)) {
                return b4.b_2.r(context, 2131034132);
            }
            if (containsId((int[]) quinary, drawableRes)) {
                return b4.b_2.r(context, 2131034131);
            }
            if (drawableRes == 2131165320) {
                return b4.b_2.r(context, 2131034134);
            }
            return null;
        }
        return b4.b_2.r(context, 2131034135);
    }

    // Shows either the list or the empty view and hands the items to the adapter
    public void showItems(List list) {
        boolean empty = list.isEmpty();
        View recycler = (RecyclerView) this.target;
        View emptyView = (View) this.primary;
        if (empty) {
            // 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the list and the empty
            // view is shown.
            recycler.setVisibility(8);
            emptyView.setVisibility(0);
        } else {
            recycler.setVisibility(0);
            emptyView.setVisibility(8);
        }
        ArrayList items = new ArrayList<>(list.size());
        // Each timer is wrapped in a new WorkItem over a copy made by Timer2.copy, with the
        // fragment's context and the two listeners from quaternary and quinary; an empty list
        // still reaches setItems and clears the adapter.
        for (Timer2 timer : (List<Timer2>) list) {
            items.add(new WorkItem(Timer2.copy(timer, 0, 127), ((androidx.fragment.app.Fragment) tertiary).requireContext(),
                    (ItemActionListener) quaternary, (ItemActionListener) quinary));
        }
        ((ListItemAdapter) secondary).setItems(items);
    }

    public void setButtons(int titleRes, int messageRes, Runnable action) {
        // Fills the slots that show reads: the title, the message, OK as the positive label, the
        // action in quaternary and Cancel as the negative label.
        primary = titleRes;
        secondary = messageRes;
        tertiary = android.R.string.ok;
        quaternary = action;
        quinary = android.R.string.cancel;
    }

    public void show() {
        Reference ref = ThemeFactory.dialogRef;
        // While the last dialog that show created can still be reached through the weak reference,
        // further calls return without showing anything.
        if (ref != null && ref.get() != null) {
            return;
        }
        Context context = (Context) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Integer titleRes = (Integer) this.primary;
        if (titleRes != null) {
            int resId = titleRes;
            builder.setTitle(resId);
        }
        Integer messageRes = (Integer) this.secondary;
        if (messageRes != null) {
            int resId = messageRes;
            builder.setMessage(resId);
        }
        Integer positiveRes = (Integer) this.tertiary;
        if (positiveRes != null) {
            int resId = positiveRes;
            DialogButtonListener listener = new DialogButtonListener(this, 0);
            builder.setPositiveButton(resId, listener);
        }
        Integer negativeRes = (Integer) quinary;
        if (negativeRes != null) {
            int resId = negativeRes;
            DialogButtonListener listener = new DialogButtonListener(this, 1);
            builder.setNegativeButton(resId, listener);
        }
        builder.setOnDismissListener(new DialogDismissListener(this));
        Dialog dialog = builder.create();
        dialog.show();
        // Kept only weakly, so the static field does not by itself keep a closed dialog alive.
        ThemeFactory.dialogRef = new WeakReference<>(dialog);
    }

    public d2.b_2 create() {
        // Reads target through its n field, tertiary through b and the other slots through a_4,
        // and combines them with the handler and executor held in d2.u_2.
        Application application = (Application) ((L2.f) target).n;
        m_2 first = (m_2) ((H_2) primary).a_4();
        Handler handler = d2.u_2.a;
        v_2.c(handler);
        t_2 executor = d2.u_2.b;
        v_2.c(executor);
        K_2 second = (K_2) ((H_2) secondary).a_4();
        a2.e_2 third = ((d2.d_2) tertiary).b();
        d2.h_2 fourth = (d2.h_2) ((n_2) quaternary).a_4();
        d2.e_2 fifth = (d2.e_2) ((H_2) quinary).a_4();
        return new d2.b_2(application, first, handler, executor, second, third, fourth, fifth);
    }

    public ThemeFactory(Context context, String primary) {
        kind = 6;
        target = context.getApplicationContext();
        this.primary = primary;
        secondary = new TreeMap<>();
        String packageName = context.getPackageName();
        String version;
        try {
            // quinary becomes the package name, a hyphen and its version name, or the package name
            // followed by -missing when the lookup throws.
            version = packageName + "-" + W1.b_2.a(context).c(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            z1.i_2.g("Unable to get package version name for reporting", e1);
            version = String.valueOf(packageName).concat("-missing");
        }
        quinary = version;
    }

    public ThemeFactory(Set set, String secondary, String tertiary) {
        kind = 1;
        i2.a_2 defaults = i2.a_2.b;
        Set scopes;
        // A null set becomes an empty set; otherwise target is an unmodifiable view of the
        // caller's set, which still reflects later changes the caller makes.
        if (set == null) {
            scopes = Collections.emptySet();
        } else {
            scopes = Collections.unmodifiableSet(set);
        }
        target = scopes;
        Map map = Collections.emptyMap();
        this.secondary = secondary;
        this.tertiary = tertiary;
        quaternary = defaults;
        // primary gets its own copy, so unlike target it does not follow later changes to the
        // caller's set.
        HashSet allScopes = new HashSet<>(scopes);
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            throw g0.a_2.j(iterator);
        }
        primary = Collections.unmodifiableSet(allScopes);
    }

    public ThemeFactory(int n) {
        this.kind = n;
        // Only kind 5 fills the slots, with the drawable id arrays that tintListFor reads from
        // primary, quaternary and quinary; every other kind leaves them all null.
        switch (n) {
            case 5:
                target = new int[]{2131165338, 2131165336, 2131165262};
                primary = new int[]{2131165286, 2131165321, 2131165293, 2131165288, 2131165289, 2131165292, 2131165291};
                secondary = new int[]{2131165335, 2131165337, 2131165279, 2131165331, 2131165332, 2131165333, 2131165334};
                tertiary = new int[]{2131165311, 2131165277, 2131165310};
                quaternary = new int[]{2131165329, 2131165339};
                quinary = new int[]{2131165265, 2131165271, 2131165266, 2131165272};
                return;
            default:
                return;
        }
    }

    public ThemeFactory(Context context) {
        // Only target is set; until setButtons runs, show would build a dialog with no title,
        // message or buttons.
        this.kind = 7;
        this.target = context;
    }
}
