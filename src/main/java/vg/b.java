package vg;

import ah.f_2;

import java.util.Comparator;

import org.junit.runner.manipulation.NoTestsRemainException;

import zg.h_2;
import zg.j_2;

/**
 * @description: 运行器装饰类
 */
public final class b extends h_2 {
    public final int a;
    public final h_2 b;
    public final Object c;
    @Override
    public final j_2 getRunner() {
        // Mode 0 needs the option to be an ah.a_2, and any other mode needs a Comparator; a
        // mismatch throws ClassCastException. Each call asks the delegate again and caches
        // nothing.
        switch (this.a) {
            case 0: {
                j_2 runner;
                try {
                    runner = this.b.getRunner();
                    ((ah.a_2) this.c).apply(runner);
                } catch (NoTestsRemainException ignored) {
                    // With no tests left, the delegate's runner is dropped and a wg.a_2 with the
                    // filter's description is returned instead.
                    runner = (j_2) (new wg.a_2(ah.a_2.class, new Exception(String.format("No tests found matching %s from %s", ((ah.a_2) this.c).describe(), this.b.toString()))));
                }
                return runner;
            }
            default: {
                j_2 runner = b.getRunner();
                (new f_2((Comparator) c)).a(runner);
                return runner;
            }
        }
    }
    /**
     * 构造函数
     * @param delegate 被装饰的请求
     * @param option 过滤或排序参数
     * @param mode 装饰类型
     */
    public b(h_2 delegate, Object option, final int mode) {
        super();
        this.a = mode;
        this.b = delegate;
        this.c = option;
    }
}
