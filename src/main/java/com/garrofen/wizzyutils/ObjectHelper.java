/*
 * Static helpers for sharing images, handling text and building HTML. A shared bitmap goes through
 * getLocalBitmapUri, which writes a PNG into the app's external Pictures folder and then finds or
 * inserts a MediaStore row for it; deleteLocalBitmap later empties that folder. The other methods
 * pull a video id from a YouTube link, test values for null, justify a TextView by widening its
 * spaces, parse HTML, and wrap content in styled HTML pages that style the arabic tag made by
 * addArabicTag.
 */
package com.garrofen.wizzyutils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ObjectHelper {

    /**
     * Returns the run of characters after youtu.be/, watch?v=, /videos/ or embed/ up to the first
     * #, & or ?, or "error" when nothing matches. For example, ".../watch?v=abc123&t=5" yields
     * "abc123".
     */
    public static String extractYTId(String ytUrl) {
        String vId = "error";
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed/)[^#&?]*");
        Matcher matcher = pattern.matcher(ytUrl);
        if (matcher.find())
            vId = matcher.group();

        return vId;
    }

    /**
     * The millisecond timestamp in the name gives each call its own file. If writing throws, the
     * error is printed and the lookup still runs on that path.
     */
    public static Uri getLocalBitmapUri(Bitmap bitmap, Context context) {
        //Get the PNG URI of the image.
        Uri imageUri = null;
        File file = null;

        try {
            file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream output = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, output);
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        imageUri = getImageContentUri(context, file);

        return imageUri;
    }

    /**
     * Looks for a MediaStore image row whose DATA column equals the file's absolute path and
     * builds its content URI from the row id. Without a match, it inserts a row if the file exists
     * and returns null if it doesn't. Each branch closes the cursor before returning.
     */
    private static Uri getImageContentUri(Context context, File file) {

        String filePath = file.getAbsolutePath();

        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");

            cursor.close();

            return Uri.withAppendedPath(baseUri, "" + id);

        } else if (file.exists()) {
            if (cursor != null) cursor.close();
            ContentValues values = new ContentValues();
            // From API 29 the media store refuses DATA: the row gets a name and type, and the
            // file's bytes are written through its URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream output = context.getContentResolver().openOutputStream(uri)) {
                    output.write(Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return uri;
            }
            // Below API 29 the new row points at the file through its path in DATA.
            values.put(MediaStore.Images.Media.DATA, filePath);

            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Deletes each entry of the external Pictures folder and, after each deletion, broadcasts a
     * media-scanner request for the folder itself. Any exception, including the one a null
     * listFiles result causes, is printed and ends the loop, so later files stay in place.
     */
    public static void deleteLocalBitmap(Context context) {
        try {
            File imageFiles = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            if (imageFiles != null && imageFiles.exists() && imageFiles.isDirectory()) {
                for (File file : imageFiles.listFiles()) {
                    file.delete();

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(imageFiles));
                    context.sendBroadcast(intent);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AND is true only when no argument is null, and OR is true when at least one argument is not
     * null. With no arguments, AND gives true and OR gives false. A null mode matches neither
     * branch and throws InvalidParameterException.
     */
    public static boolean isNotNull(NotNullCheckType mode, Object... o){
        if (mode == NotNullCheckType.AND){
            for (Object yo : o) {
                if (yo == null)
                    return false;
            }

            return true;

        } else if (mode == NotNullCheckType.OR){
            List<Boolean> boolList = new ArrayList<>();

            for (Object yo : o)
                boolList.add(yo != null);

            return boolList.contains(true);

        } else
            throw new InvalidParameterException("The parameter must be OR or AND from NotNullCheckType");
    }

    /**
     * Justifies the text by giving each interior space, on every line but the last, an invisible
     * ImageSpan wide enough to fill the line. The work is posted so it runs after layout, when
     * getLineCount, getWidth and getLayout hold real values. The text is read once, before
     * posting.
     */
    public static void justify(final TextView textView) {

        final AtomicBoolean isJustify = new AtomicBoolean(false);

        final String textString = textView.getText().toString();

        final TextPaint textPaint = textView.getPaint();

        final SpannableStringBuilder builder = new SpannableStringBuilder();

        textView.post(new Runnable() {
            @Override
            public void run() {

                if (!isJustify.get()) {

                    final int lineCount = textView.getLineCount();
                    final int textViewWidth = textView.getWidth();

                    for (int i = 0; i < lineCount; i++) {

                        int lineStart = textView.getLayout().getLineStart(i);
                        int lineEnd = textView.getLayout().getLineEnd(i);
                        String lineString = textString.substring(lineStart, lineEnd);

                        // The last line is appended as it is, left ragged, and ends the loop.
                        if (i == lineCount - 1) {
                            SpannableString least = new SpannableString(lineString);

                            builder.append(least);

                            break;
                        }

                        String trimmedLineString = lineString.trim();
                        String removeSpceLineString = lineString.replaceAll(" ", "");
                        float removeSpceLineStringWidth = textPaint.measureText(removeSpceLineString);
                        float drawWidth = textViewWidth - removeSpceLineStringWidth;
                        // Interior spaces are the trimmed length minus the length with all spaces
                        // removed, so a space ending a wrapped line isn't counted: for "ab cd "
                        // that is 5 - 4 = 1. With a 300px view, 240px of non-space text and 3
                        // spaces, each space becomes 20px wide. A line without spaces divides by
                        // zero in float, which raises no error, and it gets no spans.
                        int spceForInsert = trimmedLineString.length() - removeSpceLineString.length();
                        float subWidth = drawWidth / spceForInsert;
                        SpannableString spannableString = new SpannableString(lineString);

                        for (int j = 0; j < trimmedLineString.length(); j++) {

                            char c = trimmedLineString.charAt(j);
                            if (c == ' ') {
                                // transparent filler that widens each space
                                Drawable drawable = new ColorDrawable(0x00FFFFFF);
                                // Only the width matters here, and each span covers exactly one
                                // space character.
                                drawable.setBounds(0, 0, (int) subWidth, 0);
                                ImageSpan span = new ImageSpan(drawable);
                                spannableString.setSpan(span, j, j + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }

                        builder.append(spannableString);
                    }

                    // The view shows the justified text only once the built spans replace its
                    // text.
                    textView.setText(builder);

                    isJustify.set(true);
                }
            }
        });
    }

    /**
     * Null gives an empty SpannableString. From API 24 compact mode is used, which separates block
     * elements with single line breaks; older versions use the one-argument parser.
     */
    public static Spanned readHtml(String html) {

        if (html != null)
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(html);
        else
            return new SpannableString("");
    }

    /**
     * Parses the same way as readHtml, then reduces the result to trimmed plain text; null gives
     * an empty string.
     */
    public static String readHtmlToString(String html){
        return (html != null) ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()
                : Html.fromHtml(html).toString().trim() : "";
    }

    /**
     * Scales by screen density, so 16dp on a density 2.0 screen gives 32px.
     */
    public static float dipToPixel(float dip, Resources r) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
    }


    /**
     * Splits on underscores, keeps each piece's first character as given, lowercases the rest and
     * joins the pieces with spaces, so "HELLO_WORLD" becomes "Hello World". Every piece must be
     * non-empty: an empty input, or a leading or doubled underscore, makes substring throw.
     */
    public static String toCapsWord(String s){

        String[] toSpaceFromUnderscore = s.split("_");

        StringBuilder builder = new StringBuilder();

        for (int i=0; i<toSpaceFromUnderscore.length; i++){

            toSpaceFromUnderscore[i] = toSpaceFromUnderscore[i].substring(0,1) +
                    toSpaceFromUnderscore[i].substring(1).toLowerCase();

            if (i != 0)
                builder.append(" ");

            builder.append(toSpaceFromUnderscore[i]);
        }

        return builder.toString();
    }

    /**
     * Wraps each span opened and closed by "#" or "[#]" in arabic tags and removes the markers.
     * The lazy match stops at the nearest closer and can cross line breaks, so "a #xyz# b" becomes
     * "a <arabic>xyz</arabic> b". The matcher scans the original string, and each replace changes
     * every copy of the matched text.
     */
    public static String addArabicTag(String s){

        Pattern pt = Pattern.compile("(\\[#]|#)(.|\\n)*?(\\[#]|#)");

        Matcher mc = pt.matcher(s);

        while (mc.find()){
            String latText = mc.group();

            String addEl = latText.replace("[#]", "").replace("#", "");

            s = s.replace(latText, "<arabic>"+ addEl +"</arabic>");
        }

        return s;
    }

    /**
     * Builds a full HTML page around content. fontFamily names the font, its asset file under
     * android_asset/fonts and the body font, and format is the file extension, so "roboto" and
     * "ttf" load fonts/roboto.ttf. The arabic tag uses arabic_font.otf.
     */
    public static String addHtmlTagWithFont(String pathFont, String content, String fontFamily, String format){
        return (String.format("<html><head><style type=\"text/css\">@font-face {font-family: %s;src: url(\"file:///android_asset/fonts/%s.%s\");}" +
                "@font-face {font-family: arabic;src: url(\"file:///android_asset/fonts/arabic_font.otf\");}h3.title {color: #3B6F3B;}" +
                "arabic {font-family: arabic;font-weight: 300;line-height: 2;font-size: 0.75em;}" +
                "p {margin: 0;}body {font-family: %s;margin: 0px;color: #0a0a0a;line-height: 1.5;padding: 0px;font-size: medium;" +
                "text-align: justify;padding-bottom: 50px;}* {-webkit-user-select: none;}</style></head><body>%s</body></html>",
                fontFamily, fontFamily, format, fontFamily, content));
    }

    /**
     * margin needs at least four values, used in CSS order top, right, bottom, left; {8, 16, 8,
     * 16} gives "8.0px 16.0px 8.0px 16.0px". The margins are joined into the format string itself,
     * and content becomes the text of an h3 with class title.
     */
    public static String addHeaderHtmlTagWithFont(float[] margin, String content, String fontFamily, String format){
        return (String.format("<html><head><style type=\"text/css\">@font-face {font-family: %s;src: url(\"file:///android_asset/fonts/%s.%s\");}" +
                        "@font-face {font-family: arabic;src: url(\"file:///android_asset/fonts/arabic_font.otf\");}h3.title {color: #3B6F3B;}" +
                        "arabic {font-family: arabic;font-weight: 300;line-height: 2;font-size: 0.75em;}" +
                        "p {margin: 0;}body {font-family: %s;margin: " +
                        margin[0] + "px " + margin[1] + "px " + margin[2] + "px " + margin[3] +
                        "px;color: #0a0a0a;line-height: 1.5;padding: 0px;font-size: medium;" +
                        "text-align: justify;}* {-webkit-user-select: none;}</style></head><body><h3 class=\"title\">%s</h3></body></html>",
                fontFamily, fontFamily, format, fontFamily, content));
    }

    /**
     * Handles margin like the header variant but puts content in the body, uses a larger and
     * heavier arabic font, sets no body font size and adds 50px of bottom padding.
     */
    public static String addHtmlTagWithFont(float[] margin, String content, String fontFamily, String format){
        return (String.format("<html><head><style type=\"text/css\">@font-face {font-family: %s;src: url(\"file:///android_asset/fonts/%s.%s\");}" +
                        "@font-face {font-family: arabic;src: url(\"file:///android_asset/fonts/arabic_font.otf\");}" +
                        "arabic {font-family: arabic;font-weight: 400;line-height: 2;font-size: 0.9em;}" +
                        "p {margin: 0;}body {font-family: %s;margin: " +
                        margin[0] + "px " + margin[1] + "px " + margin[2] + "px " + margin[3] +
                        "px;color: #0a0a0a;line-height: 1.5;padding: 0px;" +
                        "text-align: justify;padding-bottom: 50px;}* {-webkit-user-select: none;}</style></head><body>%s</body></html>",
                fontFamily, fontFamily, format, fontFamily, content));
    }

    /**
     * Applies only the base page styling with no custom fonts, and content fills the body.
     */
    public static String addHtmlTag(String content){
        return (String.format("<html><head><style type=\"text/css\">p {margin: 0;}body {margin: 0px;color: #0a0a0a;line-height: 1.5;padding: 0px;" +
                "text-align: justify;padding-bottom: 50px;}* {-webkit-user-select: none;}</style></head><body>%s</body></html>", content));
    }
    
    /**
     * Selects how isNotNull combines its per-value checks.
     */
    public enum NotNullCheckType {
        OR, AND
    }
}
