package vg;

import org.junit.runner.manipulation.InvalidOrderingException;

import org.junit.runner.Request;
import org.junit.runner.manipulation.Ordering;
import org.junit.internal.runners.ErrorReportingRunner;
import org.junit.runner.Runner;

/**
 * @description: 排序执行器
 */
public final class d_2 extends c {
    public final Request c;
    public final Ordering d;

    @Override
    public final Runner a() {
        Runner runner=c.getRunner();
        // On an invalid ordering, the base runner is dropped and an ErrorReportingRunner with the ordering's
        // class and the exception is returned.
        try {
            d.apply(runner);
        }catch (InvalidOrderingException exception){
            return new ErrorReportingRunner(d.getClass(),exception);
        }
        return runner;
    }

    /**
     * 构造函数
     * @param baseRequest 请求
     * @param ordering  排序
     */
    public d_2(Request baseRequest, Ordering ordering) {
        this.c = baseRequest; this.d = ordering;
    }
}
