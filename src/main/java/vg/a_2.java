package vg;

import org.junit.internal.builders.AllDefaultPossibilitiesBuilder;
import org.junit.runners.model.RunnerBuilder;

import org.junit.internal.builders.SuiteMethodBuilder;

import org.junit.runner.Runner;

/**
 * @description: 单一类的执行器
 */
public final class a_2 extends c {
    public final boolean d;
    public final Class<?> c;

    /**
     * 构造函数
     * @param testClass 测试类
     */
    public a_2(Class<?> testClass) {
        this.c = testClass;
        // With d true, runnerForClass builds a runner for c itself.
        this.d = true;
    }

    /**
     * 构造函数
     * @param testClass Class
     * @param filter Boolean 过滤
     */
    public a_2(Class<?> testClass, boolean filter) {
        this.c = testClass;
        // Here d is false, so b returns null for c itself.
        this.d = false;
    }

    /**
     * 创建运行器
     */
    @Override
    public final Runner a() {
        return (new a_3()).safeRunnerForClass(this.c);
    }

    public final class a_3 extends AllDefaultPossibilitiesBuilder {
        /**
         * 套件方法建造者
         */
        @Override
        public final RunnerBuilder suiteMethodBuilder() {
            return new b();
        }
    }

    public final class b extends SuiteMethodBuilder {
        @Override
        public final Runner runnerForClass(Class<?> testClass) throws Throwable {
            // Null is returned only for the class held in c, and only when d is false. Every other
            // class goes to the superclass.
            return (testClass == a_2.this.c && !a_2.this.d) ? null : super.runnerForClass(testClass);
        }
    }
}
