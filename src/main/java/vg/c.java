/*
 * Builds a JUnit Runner lazily through a() and caches it for every later getRunner call.
 */
package vg;

import java.util.concurrent.locks.ReentrantLock;

import org.junit.runner.Request;
import org.junit.runner.Runner;

/**
 * @description: 懒加载类
 */
public abstract class c extends Request {
    public final ReentrantLock a=new ReentrantLock();
    public volatile Runner b;

    @Override
    public final Runner getRunner() {
        // Double-checked: once b is set, the volatile read skips the lock; if a() throws or
        // returns null, the next call builds again.
        if (b==null){
            a.lock();
            try {
                if (b==null){
                    b=a();
                }
            }finally {
                a.unlock();
            }
        }
        return b;
    }

    /**
     * 创建逻辑抽象方法
     */
    public abstract Runner a();
}
