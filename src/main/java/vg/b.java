package vg;

import org.junit.internal.runners.ErrorReportingRunner;
import org.junit.runner.manipulation.Filter;
import org.junit.runner.manipulation.Sorter;

import java.util.Comparator;

import org.junit.runner.manipulation.NoTestsRemainException;

import org.junit.runner.Request;
import org.junit.runner.Runner;

/**
 * @description: 运行器装饰类
 */
public final class b extends Request {
    public final int a;
    public final Request b;
    public final Object c;
    @Override
    public final Runner getRunner() {
        // Mode 0 needs the option to be a Filter, and any other mode needs a Comparator; a
        // mismatch throws ClassCastException. Each call asks the delegate again and caches
        // nothing.
        switch (this.a) {
            case 0: {
                Runner runner;
                try {
                    runner = this.b.getRunner();
                    ((Filter) this.c).apply(runner);
                } catch (NoTestsRemainException ignored) {
                    // With no tests left, the delegate's runner is dropped and an ErrorReportingRunner with the
                    // filter's description is returned instead.
                    runner = (Runner) (new ErrorReportingRunner(Filter.class, new Exception(String.format("No tests found matching %s from %s", ((Filter) this.c).describe(), this.b.toString()))));
                }
                return runner;
            }
            default: {
                Runner runner = b.getRunner();
                (new Sorter((Comparator) c)).apply(runner);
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
    public b(Request delegate, Object option, final int mode) {
        super();
        this.a = mode;
        this.b = delegate;
        this.c = option;
    }
}
