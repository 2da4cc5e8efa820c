package vg;

import java.util.concurrent.locks.ReentrantLock;

import zg.h_2;
import zg.j_2;

/**
 * @description: 懒加载类
 */
public abstract class c extends h_2 {
    public final ReentrantLock a=new ReentrantLock();
    public volatile j_2 b;

    /**
     * The volatile b lets the unlocked check skip the lock. a() runs once unless it returns null
     * or throws.
     */
    @Override
    public final j_2 getRunner() {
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
    public abstract j_2 a();
}
