/*
 * Static helpers that each run one short, fixed sequence of calls: adding to lists, building
 * strings, formatting text into view holders and buffers, and simple arithmetic. The class is also
 * a SwipeRefreshLayout refresh listener, used through its single INSTANCE. None of the methods
 * keeps state of its own. Helpers that take a StringBuilder append into the caller's builder, so
 * the builder keeps that text after the call. Where they return toString, the result also includes
 * anything appended to the builder earlier.
 */
package app.basket;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qiyukf.nimlib.push.packet.c.d_2;
import com.qiyukf.nimlib.push.packet.c.f_2;
import com.tencent.bugly.proguard.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gartario.kqd.data.bean.LiveBattleSectionEntity;
import net.gartario.kqd.ui.main.basketball.match.bean.BasketBallCellInfo;
import net.gartario.kqd.ui.member.UserMemberActivity;
import net.gartario.kqd.webscoket.bean.basket.BasketLiveScoreBean;

import kotlin.jvm.internal.Intrinsics;

public final class BasketLiveHelper implements SwipeRefreshLayout.OnRefreshListener {
    public static final BasketLiveHelper INSTANCE = new BasketLiveHelper();

    /**
     * Adds d_2.a(packet) to the raw list and returns first + second; the sum does not depend on
     * packet or list, so one call gives both effects.
     */
    public static int collectPacket(f_2 packet, List list, int first, int second) {
        list.add(d_2.a(packet));
        return first + second;
    }

      /**
       * Creates a fresh k_2.a_2, passes it to source.a and returns that same object, so whatever
       * source.a sets on it is visible to the caller.
       */
      public static k_2.a_2 newTypedCallback(k_2 source) {
        k_2.a_2 result = new k_2.a_2();
        source.a(result);
        return result;
    }

    /**
     * The int sum is autoboxed to Integer; for example, score 10 and delta -3 give 7.
     */
    public static Integer addScore(BasketLiveScoreBean scoreBean, int delta) {
       return scoreBean.getScore() + delta;
    }

    /**
     * The name strings serve only as exception messages: checkNotNullParameter throws when holder
     * or entity is null, and checkNotNull throws with objectName when getObject returns null, so
     * any returned value is non-null.
     */
    public static Object getEntityObject(BaseViewHolder holder, String holderName, LiveBattleSectionEntity entity, String entityName, String objectName) {
            Intrinsics.checkNotNullParameter(holder, holderName);
            Intrinsics.checkNotNullParameter(entity, entityName);
            Object obj =entity.getObject();
            Intrinsics.checkNotNull(obj, objectName);
            return obj;
    }

    /**
     * Concatenation turns a null value into the text "null"; for example, "id=" and 5 give "id=5".
     */
    public static String concatWithObject(String prefix, Object value) {
         return prefix + value;
    }

    /**
     * For example, a builder holding "ab" with text "c" and c ':' returns "abc:".
     */
    public static String appendCharAndGet(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    public static String appendTwoAndGet(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

   public static String appendThreeAndGet(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

     /**
      * Emits the instruction through methodWriter, then returns a new empty StringBuilder that has
      * no link to the writer.
      */
     public static StringBuilder emitMethodInsn(MethodWriter methodWriter, int opcode, String owner, String name, String descriptor) {
        methodWriter.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    /**
     * append(null) adds the text "null", whereas startBuilderThree passes its first argument to
     * the StringBuilder constructor, which throws NullPointerException on null.
     */
    public static StringBuilder startBuilder(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    public static StringBuilder startBuilderThree(String a, String s1, String s2) {
         return new StringBuilder(a).append(s1).append(s2);
    }

    /**
     * Passes notification to the object reached by the call chain on com.qiyukf.nimlib.g.f_2 and
     * returns nothing.
     */
    public static void logMessage(String notification) {
        com.qiyukf.nimlib.g.f_2.a().f().a(notification);
    }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public static void addSectionEntity(boolean livestatus,
                                        BasketBallCellInfo basketBallCellInfo,
                                        int size,
                                        ArrayList arrayList) {
        // The new entity goes to the end of arrayList.
        arrayList.add(new LiveBattleSectionEntity(livestatus, basketBallCellInfo, size));
    }

    public static void setFormattedViewText(Object[] args,
                                            int argCount,
                                            String format,
                                            String valueName,
                                            BaseViewHolder holder,
                                            int viewId) {
        // Arrays.copyOf keeps the first argCount arguments and pads with null if argCount exceeds
        // args.length; a negative count throws. For example, args {3, 5, 9}, argCount 2 and format
        // "%d:%d" give "3:5".
        String formatted = String.format(format,Arrays.copyOf(args,argCount));
        // Throws with valueName as the message if the formatted result is null.
        Intrinsics.checkNotNullExpressionValue(formatted,valueName);
        holder.setText(viewId, formatted);
    }

        public static void appendFormatted(Object[] args,
                                           int argCount,
                                           String format,
                                           String valueName,
                                           StringBuffer buffer) {
        // Same copy-and-format steps as setFormattedViewText, with the result appended to the
        // buffer instead of shown in a view.
        String str =
                String.format(format, java.util.Arrays.copyOf(args, argCount));
        Intrinsics.checkNotNullExpressionValue(str, valueName);
        buffer.append(str);
    }

    public static char charAtOffset(int i, int parserList, int p, JSONLexerBase lexer) {
        // The three offsets are summed before indexing; for example, 10, 2 and 1 read index 13.
        return lexer.charAt(i + parserList + p);
    }

    public static float scaleOffset(float value, float origin, float scale, float offset) {
        // For example, value 5, origin 2, scale 3 and offset 1 give 10.
        return (value - origin) * scale + offset;
    }

    public static int hashMix(String text, int addend, int factor) {
        // int arithmetic wraps on overflow, so the result can be negative; "a".hashCode() is 97,
        // so addend 3 and factor 2 give 200.
        return (text.hashCode() + addend) * factor;
    }

    public static float divideOffset(float value, float origin, float divisor, float offset) {
        // A zero divisor gives Infinity or NaN under float rules rather than throwing; (8 - 2) / 3
        // + 1 gives 3.
        return (value - origin) / divisor + offset;
    }


    @Override
    public void onRefresh() {
        // Each pull-to-refresh on a layout that has INSTANCE as its listener forwards to this
        // static call.
        UserMemberActivity.onRefreshTriggered();
    }
}
