/*
 * Builds and shows a non-cancellable dialog entirely in code, with a title row, a message panel, a
 * "don't show again" switch row and two buttons, all styled from DialogValues. The static onMsg
 * entry point reads a boolean from SharedPreferences (default true) and shows a new instance only
 * when it is still true. When the switch state is recorded as checked, handleSwitchPreference
 * writes false under the same preference file and key, so later onMsg calls show nothing. Listener
 * classes receive this fragment in their constructors, and the package-level static methods let
 * them reach its private helpers and its one mutable field. Every literal string handed to Android
 * APIs here (typeface families, preference names, intent action, fragment tag) comes from
 * StringDecoder.decode over ENCODED_STRINGS.
 */
package com.cyretix.dialog.decode;

import android.annotation.NonNull;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * The only per-instance state is dontShowAgainChecked; all views and drawables are rebuilt on each
 * onCreateDialog call.
 */
public class activity extends DialogFragment {

    /**
     * Shared source for every decoded string in this class; editing its values changes the
     * preference file name, the preference key, the typefaces, the intent action and the fragment
     * tag that the decode calls below produce.
     */
    private static final short[] ENCODED_STRINGS = {2333, 2319, 2304, 2333, 2371, 2333, 2315, 2332, 2311, 2312, 2371,
            2307, 2315, 2314, 2311, 2331, 2307, 1091, 1105, 1118, 1091, 1053, 1091, 1109, 1090, 1113, 1110, 1053, 1117,
            1109, 1108, 1113, 1093, 1117, 596, 582, 585, 596, 522, 596, 578, 597, 590, 577, 522, 587, 590, 576, 591,
            595, 1375, 1387, 1346, 1376, 1399, 1396, 1399, 1376, 1399, 1404, 1393, 1399, 1377, 1473, 1498, 1501, 1477,
            1517, 1494, 1499, 1491, 1502, 1501, 1493, 840, 892, 853, 887, 864, 867, 864, 887, 864, 875, 870, 864, 886,
            3165, 3142, 3137, 3161, 3185, 3146, 3143, 3151, 3138, 3137, 3145, 1672, 1694, 1688, 1695, 1668, 1670, 1716,
            1679, 1666, 1674, 1671, 1668, 1676, 580, 587, 577, 599, 586, 588, 577, 523, 588, 587, 593, 576, 587, 593,
            523, 580, 582, 593, 588, 586, 587, 523, 627, 620, 608, 626, 2527, 2509, 2498, 2527, 2433, 2527, 2505, 2526,
            2501, 2506, 2433, 2496, 2501, 2507, 2500, 2520, 2012, 1994, 2008, 2007, 1994, 1940, 1994, 2012, 1995, 2000,
            2015, 1940, 2005, 2000, 2014, 2001, 1997};

    /**
     * Starts false for every new instance, so an unchanged switch leaves the stored preference
     * alone; outside this class it is changed only through setDontShowAgainChecked.
     */
    private boolean dontShowAgainChecked = false;

    // Static accessors for the private members
    static void openURLFor(activity dialogFragment, String url) {
        dialogFragment.openURL(url);
    }

    static void handleSwitchPreferenceFor(activity dialogFragment) {
        dialogFragment.handleSwitchPreference();
    }

    static void styleSwitchFor(activity dialogFragment, Switch switchView, boolean isChecked) {
        dialogFragment.styleSwitch(switchView, isChecked);
    }

    static Drawable createGradientBackgroundFor(activity dialogFragment) {
        return dialogFragment.createGradientBackground();
    }

    static boolean isDontShowAgainChecked(activity dialogFragment) {
        return dialogFragment.dontShowAgainChecked;
    }

    static void setDontShowAgainChecked(activity dialogFragment, boolean dontShowAgainChecked) {
        dialogFragment.dontShowAgainChecked = dontShowAgainChecked;
    }

    /**
     * Writes only when the flag is set: if the switch was never recorded as checked, any
     * previously stored value is kept unchanged.
     */
    private void handleSwitchPreference() {
        if (dontShowAgainChecked) {
            // 获取 SharedPreferences
            SharedPreferences sharedPref = getActivity().getSharedPreferences(
                    StringDecoder.decode(ENCODED_STRINGS, 50, 13, 1298), Context.MODE_PRIVATE);
            // 保存值
            SharedPreferences.Editor editor = sharedPref.edit();
            // Same file-name and key decode arguments as in onMsg, which reads this boolean with a
            // default of true; storing false here makes onMsg skip showing the dialog from then
            // on. apply() persists asynchronously.
            editor.putBoolean(StringDecoder.decode(ENCODED_STRINGS, 63, 11, 1458), false);
            editor.apply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The content comes from onCreateDialog, not from a view, so this only adjusts the dialog;
        // getDialog() is usable here because DialogFragment creates the dialog before it asks for
        // the view.
        View root = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // Together with setCancelable(false) on the builder, neither a touch outside nor the back
        // key dismisses the dialog by default; closing is left to the listeners attached below.
        getDialog().setCanceledOnTouchOutside(false);
        return root;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 创建全局的主布局
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);  // 默认取消返回键关闭dialog

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackground(createGradientBackground());
        // One dp-converted padding value serves as the root's side and top padding and as the side
        // margins of every section; the root's bottom padding is a fixed 4dp instead.
        int padding = convertDpToPx(DialogValues.dialogPadding());
        layout.setPadding(padding, padding, padding, convertDpToPx(4));

        // 创建自定义的title
        View customTitle = createCustomTitle();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(padding, padding, padding, 0);
        customTitle.setLayoutParams(titleParams);
        layout.addView(customTitle);

        //创建自定义的内容
        LinearLayout customMessageLayout = new LinearLayout(getActivity());
        customMessageLayout.setOrientation(LinearLayout.HORIZONTAL);
        customMessageLayout.setGravity(Gravity.CENTER);
        // The message panel gets its own two-colour gradient plus a stroke, drawn inside the
        // root's gradient background.
        customMessageLayout.setBackground(messageGradientBackground());
        customMessageLayout.setPadding(convertDpToPx(DialogValues.messagePadding()),
                convertDpToPx(DialogValues.messagePadding()),
                convertDpToPx(DialogValues.messagePadding()),
                convertDpToPx(DialogValues.messagePadding()));
        LinearLayout.LayoutParams customMessageLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customMessageLayoutParams.setMargins(padding, convertDpToPx(8), padding, 0);
        customMessageLayout.setLayoutParams(customMessageLayoutParams);

        TextView messageTextView = new TextView(getActivity());
        messageTextView.setText(DialogValues.messageText());
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogValues.messageTextSize());
        messageTextView.setTextColor(Color.parseColor(DialogValues.messageTextColor()));
        messageTextView.setGravity(Gravity.CENTER);
        // Typeface.create falls back to the default family if the decoded family name is not
        // installed, and the BOLD style is applied on top.
        messageTextView.setTypeface(Typeface.create(StringDecoder.decode(ENCODED_STRINGS, 137, 16, 2476),
                Typeface.BOLD));
        customMessageLayout.addView(messageTextView);
        layout.addView(customMessageLayout);

        // 创建checkbox布局
        LinearLayout checkboxLayout = new LinearLayout(getActivity());
        checkboxLayout.setOrientation(LinearLayout.HORIZONTAL);
        checkboxLayout.setGravity(Gravity.CENTER_VERTICAL);
        checkboxLayout.setPadding(convertDpToPx(DialogValues.switchRowPadding()),
                convertDpToPx(DialogValues.switchRowPadding()),
                convertDpToPx(DialogValues.switchRowPadding()),
                convertDpToPx(DialogValues.switchRowPadding()));
        LinearLayout.LayoutParams checkboxLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        checkboxLayoutParams.setMargins(padding, convertDpToPx(16), padding, 0);
        checkboxLayout.setLayoutParams(checkboxLayoutParams);
        // Solid rounded background in the switch-row colour, using the same corner radius as the
        // other panels.
        checkboxLayout.setBackground(createRoundedCornerDrawable(DialogValues.switchRowColor()));

        Switch checkBox = new Switch(getActivity());
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The switch's own text comes from a decoded string, while the visible label is the
        // separate TextView added next to it.
        checkBox.setText(StringDecoder.decode(ENCODED_STRINGS, 153, 1, 2044));
        // Initial styling uses the unchecked colours, matching a new Switch's unchecked state;
        // restyling on toggle is left to the SwitchCheckListener attached at the end.
        styleSwitch(checkBox, false);
        checkboxLayout.addView(checkBox);

        TextView checkboxTextView = new TextView(getActivity());
        checkboxTextView.setText(DialogValues.switchLabelText());
        checkboxTextView.setTextColor(Color.parseColor(DialogValues.switchLabelColor())); // 设置字体颜色
        checkboxTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogValues.switchLabelTextSize()); // 设置字体大小
        checkboxTextView.setTypeface(Typeface.create(StringDecoder.decode(ENCODED_STRINGS, 154, 16, 1977),
                Typeface.NORMAL));
        LinearLayout.LayoutParams checkboxParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        checkboxParams.setMargins(convertDpToPx(8), 0, 0, 0);
        checkboxTextView.setLayoutParams(checkboxParams);
        checkboxLayout.addView(checkboxTextView);
        layout.addView(checkboxLayout);

        // 创建按钮布局
        LinearLayout buttonLayout = new LinearLayout(getActivity());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayout.setPadding(0, convertDpToPx(8), 0, convertDpToPx(0));
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(padding, 16, padding, padding);
        buttonLayout.setLayoutParams(buttonLayoutParams);

        // Both buttons use width 0 with weight 1, so they split the row's width equally whatever
        // their text length.
        Button left = createButton(DialogValues.leftButtonText(), new ActivityLogClickListener(this));
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        leftParams.setMargins(12, 8, convertDpToPx(8), convertDpToPx(8));
        left.setLayoutParams(leftParams);
        buttonLayout.addView(left);

        Button right = createButton(DialogValues.rightButtonText(), new ActivityFloatClickListener(this));
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        rightParams.setMargins(convertDpToPx(8), 8, 12, convertDpToPx(8));
        right.setLayoutParams(rightParams);
        buttonLayout.addView(right);
        layout.addView(buttonLayout);

        builder.setView(layout);
        AlertDialog dialog = builder.create();
        // The key and show listeners get this fragment (and the show listener also gets the dialog
        // itself); the switch listener is attached last, once the switch is fully built.
        dialog.setOnKeyListener(new ActivityKeyListener(this));
        dialog.setOnShowListener(new DialogShowListener(this, dialog));
        checkBox.setOnCheckedChangeListener(new SwitchCheckListener(this, checkBox));
        return dialog;
    }

    /**
     * Two-colour top-left to bottom-right gradient with rounded corners. Color.parseColor throws
     * IllegalArgumentException on an unparseable colour string, and nothing here catches it, so a
     * bad value in DialogValues fails dialog creation.
     */
    private Drawable createGradientBackground() {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[] {
                        Color.parseColor(DialogValues.backgroundStartColor()),
                        Color.parseColor(DialogValues.backgroundEndColor())
                });
        drawable.setCornerRadius(convertDpToPx(DialogValues.cornerRadius()));
        return drawable;
    }

    private Drawable messageGradientBackground() {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[] {
                        Color.parseColor(DialogValues.messageStartColor()),
                        Color.parseColor(DialogValues.messageEndColor())
                });
        drawable.setCornerRadius(convertDpToPx(DialogValues.cornerRadius()));
        drawable.setStroke(convertDpToPx(DialogValues.strokeWidth()), Color.parseColor(DialogValues.strokeColor()));
        return drawable;
    }

    /**
     * Each call returns a new drawable; Android drawables carry state, so giving each button its
     * own instance keeps the two buttons' backgrounds independent.
     */
    private Drawable createButtonBackground() {
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[] {
                        Color.parseColor(DialogValues.buttonStartColor()),
                        Color.parseColor(DialogValues.buttonEndColor())
                });
        drawable.setCornerRadius(convertDpToPx(DialogValues.buttonCornerRadius()));
        return drawable;
    }

    /**
     * Flat single-colour variant used for the switch row; the colour string must be parseable by
     * Color.parseColor.
     */
    private Drawable createRoundedCornerDrawable(String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setCornerRadius(convertDpToPx(DialogValues.cornerRadius()));
        return drawable;
    }

    /**
     * Builds a horizontal row of three children in this order: the circular icon, a thin vertical
     * divider, then a vertical column holding the title and subtitle.
     */
    private View createCustomTitle() {
        LinearLayout title = new LinearLayout(getActivity());
        title.setOrientation(LinearLayout.HORIZONTAL);
        title.setGravity(Gravity.CENTER);
        int padding = convertDpToPx(DialogValues.titlePadding());
        title.setPadding(padding, padding, padding, padding);

        GradientDrawable titleBackground = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[] {
                        Color.parseColor(DialogValues.titleStartColor()),
                        Color.parseColor(DialogValues.titleEndColor())
                });
        titleBackground.setCornerRadius(convertDpToPx(DialogValues.cornerRadius()));
        titleBackground.setStroke(convertDpToPx(DialogValues.strokeWidth()),
                Color.parseColor(DialogValues.strokeColor()));
        title.setBackground(titleBackground);

        // 添加图标
        ImageView imageView = new ImageView(getActivity());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                convertDpToPx(DialogValues.iconSize()), convertDpToPx(DialogValues.iconSize()));
        int margin = convertDpToPx(DialogValues.titleMargin());
        iconParams.setMargins(margin, margin, margin, margin);
        imageView.setLayoutParams(iconParams);
        // Covers both a Base64 string that cannot be decoded and a byte array that BitmapFactory
        // cannot read (null bitmap, then a NullPointerException inside the circular crop); either
        // way the ImageView stays empty and the title still builds.
        try {
            imageView.setImageBitmap(getCircularBitmapWithBorder(decodeBase64Image(DialogValues.iconBase64()),
                    convertDpToPx(DialogValues.iconBorderWidth()),
                    Color.parseColor(DialogValues.iconBorderColor())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        title.addView(imageView);

        View divider = new View(getActivity());
        // The width comes from DialogValues and the height is MATCH_PARENT, so the divider
        // stretches to the height of the title row.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                convertDpToPx(DialogValues.dividerWidth()), LinearLayout.LayoutParams.MATCH_PARENT);
        dividerParams.setMargins(margin, margin, margin, margin);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(DialogValues.dividerColor()));
        title.addView(divider);

        LinearLayout textLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(margin, margin, margin, margin);
        textLayout.setLayoutParams(textLayoutParams);
        textLayout.setOrientation(LinearLayout.VERTICAL);

        TextView titleTextView = new TextView(getActivity());
        titleTextView.setText(DialogValues.titleText());
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogValues.titleTextSize());
        titleTextView.setTextColor(Color.parseColor(DialogValues.titleTextColor()));
        titleTextView.setTypeface(Typeface.create(StringDecoder.decode(ENCODED_STRINGS, 17, 17, 1072),
                Typeface.BOLD));

        // Title text gets its own filled, stroked rounded box with 5dp inner padding, separate
        // from the row's gradient background.
        GradientDrawable titleTextBackground = new GradientDrawable();
        titleTextBackground.setColor(Color.parseColor(DialogValues.titleTextBackgroundColor()));
        titleTextBackground.setCornerRadius(convertDpToPx(DialogValues.cornerRadius()));
        titleTextBackground.setStroke(convertDpToPx(DialogValues.strokeWidth()),
                Color.parseColor(DialogValues.strokeColor()));
        titleTextView.setPadding(convertDpToPx(5), convertDpToPx(5), convertDpToPx(5), convertDpToPx(5));
        titleTextView.setBackground(titleTextBackground);

        TextView subtitleTextView = new TextView(getActivity());
        subtitleTextView.setText(DialogValues.subtitleText());
        subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogValues.subtitleTextSize());
        subtitleTextView.setTextColor(Color.parseColor(DialogValues.subtitleTextColor()));
        subtitleTextView.setTypeface(Typeface.create(StringDecoder.decode(ENCODED_STRINGS, 34, 16, 551),
                Typeface.ITALIC));

        textLayout.addView(titleTextView);
        textLayout.addView(subtitleTextView);
        title.addView(textLayout);

        return title;
    }

    private Button createButton(String text, View.OnClickListener listener) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, DialogValues.buttonTextSize());
        button.setTextColor(Color.parseColor(DialogValues.buttonTextColor()));
        button.setTypeface(Typeface.create(StringDecoder.decode(ENCODED_STRINGS, 0, 17, 2414), Typeface.BOLD));
        button.setBackground(createButtonBackground());

        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Multiplies by the screen density and rounds to the nearest pixel; for example, density 2.75
     * and 16dp gives 44px. It reads the fragment's resources, so it only works while the fragment
     * is attached.
     */
    private int convertDpToPx(int dp) {
        Resources resources = this.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return Math.round(metrics.density * dp);
    }

    /**
     * Static entry point called with a host Activity; when the stored boolean is missing,
     * getBoolean returns the default true, so the dialog appears on first use.
     */
    public static void onMsg(Activity activity) {
        // 获取SharedPreferences
        SharedPreferences sharedPref = activity.getSharedPreferences(
                StringDecoder.decode(ENCODED_STRINGS, 50, 13, 1298), Context.MODE_PRIVATE);

        // 获取布尔值
        if (sharedPref.getBoolean(StringDecoder.decode(ENCODED_STRINGS, 63, 11, 1458), true)) {
            // A fresh instance is created on each call that passes the check; show() hands it to
            // the activity's fragment manager under a decoded tag.
            activity dialogFragment = new activity();

            // 显示对话框
            dialogFragment.show(activity.getFragmentManager(), StringDecoder.decode(ENCODED_STRINGS, 98, 13, 1771));
        }
    }

    private void openURL(String String) {
        // The decoded action plus the parsed URI form an implicit intent; if no installed app
        // handles it, startActivity throws ActivityNotFoundException.
        Intent browserIntent = new Intent(StringDecoder.decode(ENCODED_STRINGS, 111, 26, 549)); // 初始化 Intent 实例
        Uri uri = Uri.parse(String); // 设置浏览器访问的网址
        browserIntent.setData(uri); // 为 Intent 设置数据

        // Started through the fragment, so it requires the fragment to be attached to its
        // activity.
        startActivity(browserIntent); // 启动 Intent 实例
    }

    /**
     * 将 base64 字符转换为 Bitmap 图片
     */
    private Bitmap decodeBase64Image(String base64Image) {
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
        // createCustomTitle catches.
        byte[] decodedBytes = Base64.decode(base64Image, 0);
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * 转换图片成圆形，并加上边框
     */
    private Bitmap getCircularBitmapWithBorder(Bitmap bitmap, int borderWidth, int borderColor) {
        // Despite the name, radius holds the shorter side of the source bitmap and is used as both
        // the width and height of the square output; for a 200x150 source it is 150.
        int radius = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, radius, radius);
        final RectF rectF = new RectF(rect);
        float center = radius / 2.0F;
        // The default paint is opaque, so this oval marks exactly the pixels that the next draw is
        // allowed to fill.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the destination already has coverage, clipping the
        // image to the oval.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // A null source rect scales the whole bitmap into the square, so a non-square image is
        // stretched rather than cropped.
        canvas.drawBitmap(bitmap, null, rect, paint);

        // 添加圆形边框
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // The +7 and -7 cancel, leaving center - borderWidth/2; since a stroke is centred on its
        // path, the border stays inside the bitmap edge. Example: radius 150 gives center 75; with
        // borderWidth 6 the circle radius is 72 and the stroke covers 69 to 75.
        canvas.drawCircle(center, center, center + 7.0F - borderWidth / 2.0F - 7.0F, paint);

        return output;
    }

    /**
     * Called on creation with false, and reachable from other classes through styleSwitchFor; each
     * call tints the track and replaces the thumb to match the given state.
     */
    private void styleSwitch(Switch switchView, boolean isChecked) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(convertDpToPx(DialogValues.switchCornerRadius()));

        if (isChecked) {
            // The colour filter with SRC_IN recolours the existing track drawable in place while
            // keeping its shape.
            switchView.getTrackDrawable().setColorFilter(Color.parseColor(DialogValues.trackCheckedColor()),
                    PorterDuff.Mode.SRC_IN);
            drawable.setColor(Color.parseColor(DialogValues.thumbCheckedColor()));
        } else {
            switchView.getTrackDrawable().setColorFilter(Color.parseColor(DialogValues.trackUncheckedColor()),
                    PorterDuff.Mode.SRC_IN);
            drawable.setColor(Color.parseColor(DialogValues.thumbUncheckedColor()));
        }

        // The thumb is replaced with a new rounded rectangle on every call, so the previous thumb
        // drawable is not reused.
        switchView.setThumbDrawable(drawable);
    }
}
