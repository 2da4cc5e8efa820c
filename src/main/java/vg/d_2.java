package vg;

import org.junit.runner.manipulation.InvalidOrderingException;

import zg.h_2;
import zg.j_2;

/**
 * @description: 排序执行器
 */
public final class d_2 extends c {
    public final h_2 c;
    public final ah.d_2 d;

    @Override
    public final j_2 a() {
        j_2 runner=c.getRunner();
        // On an invalid ordering, the base runner is dropped and a wg.a_2 with the ordering's
        // class and the exception is returned.
        try {
            d.a(runner);
        }catch (InvalidOrderingException exception){
            return new wg.a_2(d.getClass(),exception);
        }
        return runner;
    }

    /**
     * 构造函数
     * @param baseRequest 请求
     * @param ordering  排序
     */
    public d_2(h_2 baseRequest, ah.d_2 ordering) {
        this.c = baseRequest; this.d = ordering;
    }
}
