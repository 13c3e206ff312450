/*
 * The no-argument constructor fills the four Object fields with AtomicLong counters that addSample
 * updates. The four-view constructor stores layout views in the same fields for getRoot. Each
 * method casts the fields to the type it expects. addSample therefore needs an instance from the
 * first constructor, and getRoot one from the second; otherwise a ClassCastException is thrown.
 */
package app.tv.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.concurrent.atomic.AtomicLong;

import androidx.viewbinding.ViewBinding;

/**
 * 运行时统计（线程安全）：累计总和、计数、与均值偏差的平方和以及最大值。
 * 另一个构造函数把同样的字段用作列表项布局的视图持有者。
 */
public final class RunningStats implements ViewBinding {
    public final Object maxValue;
    public final Object total;

    public final Object count;

    /**
     * The counters start at 0 and the maximum below every sample.
     */
    public RunningStats() {
        // Long.MIN_VALUE makes any first sample replace the maximum.
        maxValue = new AtomicLong(Long.MIN_VALUE);
        total = new AtomicLong();
        count = new AtomicLong();
        sumOfSquares = new AtomicLong();
    }

    public RunningStats(RelativeLayout root, ShapeableImageView deleteButton, TextView siteLabel, TextView yearLabel) {
        this.maxValue = root;
        this.total = deleteButton;
        this.count = siteLabel;
        this.sumOfSquares = yearLabel;
    }

    public final Object sumOfSquares;

    public void addSample(long val) {
        long sum;
        long n;
        // Sum and count change together, so each thread reads a matching pair.
        synchronized (this) {
            // 累加总和
            sum = ((AtomicLong) total).addAndGet(val);

            // 累加计数
            n = ((AtomicLong) count).incrementAndGet();
        }

        // 累加与当前均值偏差的平方（放大 10 倍，仅当 n > 1 时）
        if (n > 1) {
            // The deviation is taken from the mean including the current sample, using integer
            // division. For samples 2 then 4, sum is 6 and n is 2, so term is 40 - 60/2 = 10 and
            // 100 is added. The first sample is skipped because its deviation from itself is
            // always zero.
            long value10x = val * 10;
            long sum10x = sum * 10;
            long term = value10x - sum10x / n;
            long delta = term * term;
            ((AtomicLong) sumOfSquares).addAndGet(delta);
        }

        // 更新最大值：使用 CAS 循环确保线程安全
        AtomicLong max = (AtomicLong) maxValue;
        long currentMax;
        // The loop retries when another thread changed the maximum between get and compareAndSet.
        // It stops as soon as val is no larger; for example, a maximum of 5 and a val of 3 leaves
        // 5.
        do {
            currentMax = max.get();
            if (val <= currentMax) {
                break; // 当前值不更大，无需更新
            }
        } while (!max.compareAndSet(currentMax, val));
    }

    @Override
    public View getRoot() {
        return (RelativeLayout) maxValue;
    }
}
