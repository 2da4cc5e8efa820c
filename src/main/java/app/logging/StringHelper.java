/*
 * Static helpers that join strings and numbers, fill caller-owned builders and maps, format text
 * into views, and write an exception message to a log. None of them keeps state. Methods that take
 * a StringBuilder append into it and leave the added text there. Both view-formatting methods copy
 * the first argCount arguments before calling String.format, then check the result with
 * Intrinsics.
 */
package app.logging;

import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hms.support.log.HMSLog;
import com.meizu.cloud.pushinternal.DebugLogger;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class StringHelper {

    /**
     * Throws through checkNotNullParameter, using the given names as messages, if either argument
     * is null; otherwise it returns the view's id.
     */
    public static int getCheckedViewId(BaseQuickAdapter baseQuickAdapter, String adapterName, View view, String viewName) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, adapterName);
        Intrinsics.checkNotNullParameter(view, viewName);
        return view.getId();
    }

   public static String concatIntAndString(int a, String b) {
        // For example, 7 and "px" give "7px".
        return a + b;
    }

    public static  String joinStringIntString(String a, int b, String c) {
        return a + b + c;
    }

    public static String joinStrIntStrInt(String a, int b, String c, int d) {
        // The string operand comes first, so the ints are joined as text, not added: "a", 1, "b",
        // 2 give "a1b2".
        return a + b + c + d;
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * The chars are appended as characters, not numeric codes; "x", '(' and ')' add "x()" after
     * whatever the builder already holds.
     */
    public static String appendCharsAndGet(StringBuilder b, String a, char c, char d) {
        b.append(a);
        b.append(c);
        b.append(d);
        return b.toString();
    }

    public static StringBuilder newBuilderFrom(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder newBuilderWithInt(String str, int i, String s2) {
         // For example, "page ", 2 and "/" give "page 2/".
         return new StringBuilder().append(str).append(i).append(s2);
    }


    public static StringBuilder newBuilder3(String s1, String s2, String s3) {
         return new StringBuilder().append(s1).append(s2).append(s3);
    }

    public static StringBuilder newBuilder5(String s1, String s2, String s3, String s4, String s5) {
         return new StringBuilder().append(s1).append(s2).append(s3)
                  .append(s4).append(s5);
    }

    public static void putFourEntries(int keyIndex1, HashMap map, String key1, int value1, String key2, int value2, String key3, int value3, String key4) {
        // Each key takes the int listed just before it in the parameter list: key1 gets keyIndex1,
        // key2 gets value1, key3 gets value2 and key4 gets value3. The ints are autoboxed, and a
        // repeated key keeps the later value.
        map.put(key1, keyIndex1);
        map.put(key2, value1);
        map.put(key3, value2);
        map.put(key4, value3);
    }

    public static void logException(Exception e, StringBuilder stringBuilder, String s) {
        // The message is appended to the caller's prefix before logging, and it stays in the
        // builder afterwards; a null message appends "null".
        stringBuilder.append(e.getMessage());
        DebugLogger.e(s, stringBuilder.toString());
    }

    public static void appendCharAndString(StringBuilder builder, String prefix, char c, String suffix) {
        builder.append(prefix);
        builder.append(c);
        builder.append(suffix);
    }

      public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
    }

    public static void setFormattedHtmlText(Object[] args, int argCount, String format, String valueName, int htmlFlags, BaseViewHolder baseViewHolder, int viewId) {
        String formatted = String.format(format, Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(formatted, valueName);
        // The formatted string is parsed as HTML using htmlFlags, so any tags that the arguments
        // bring in are interpreted, not shown literally.
        baseViewHolder.setText(viewId, HtmlCompat.fromHtml(formatted, htmlFlags));
    }

        public static void setFormattedText(Object[] args,
                                            int argCount, String format,
                                            String valueName,
                                            TextView textView) {
        // Same copy-and-format steps as setFormattedHtmlText, but the plain string goes straight
        // into the TextView.
        String formatted = String.format(format, Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(formatted, valueName);
        textView.setText(formatted);
    }

    public static String buildStringWithInt(String prefix, int value, String suffix) {
        // The StringBuilder(String) constructor throws NullPointerException on a null prefix,
        // unlike append.
        return new StringBuilder(prefix)
                .append(value)
                .append(suffix)
                .toString();
    }

    public static void logExceptionHms(Exception e, StringBuilder stringBuilder, String s) {
        // Same steps as logException, but the text goes to HMSLog.e.
        stringBuilder.append(e.getMessage());
        HMSLog.e(s, stringBuilder.toString());
    }

    /**
     * Same as logException, but the text goes to the debug log.
     */
    public static void logExceptionVivo(Exception e, StringBuilder  stringBuilder, String s) {
        stringBuilder.append(e.getMessage());
        android.util.Log.d(s, stringBuilder.toString());
    }

    public static long combineLongs(long a, long b, long c, long d) {
        // Multiplication happens before the additions: 3, 4, 5 and 6 give 23; long overflow wraps
        // silently.
        return a * b + c + d;
    }
}
