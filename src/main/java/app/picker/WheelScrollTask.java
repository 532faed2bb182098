/*
 * Timer task that scrolls a WheelView after a fling, moving it by a hundredth of the current speed
 * on each run and lowering the speed by 20 each time. When the speed is 20 or less, it stops and
 * has the handler start a settling smooth scroll. A non-looping wheel may run a quarter item past
 * either end, and is then held at the edge with a speed that ends the scroll on the next run.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

/** 惯性滚动任务 */
public final class WheelScrollTask extends TimerTask {

    public float currentVelocity;
    public final float initialVelocity;
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView, float velocity) {
        this.wheelView = wheelView;
        initialVelocity = velocity;
        // Integer.MAX_VALUE marks the first run, when the start speed is clamped to the range
        // -2000 to 2000.
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // 首次执行时初始化速度，超出范围时取最大的移动速度
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000f) {
                if (initialVelocity > 0.0f) {
                    currentVelocity = 2000f;
                } else {
                    currentVelocity = -2000f;
                }
            } else {
                currentVelocity = initialVelocity;
            }
        }
        // 速度足够低时结束滚动
        if ((Math.abs(currentVelocity) >= 0.0F) && (Math.abs(currentVelocity) <= 20F)) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);//发送空消息
            return;
        }
        // Example: a speed of 1500 moves 15 px this run, then 1480 moves 14; any speed under 100
        // moves 0 px but still decays.
        int distance = (int) (currentVelocity / 100F); // 约束速度的数值，移动每整数的速度，item的位移就变动
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - distance);//设置滚动的距离
        if (!(wheelView.isLoop())) {
            float itemHeight = wheelView.getItemHeight();
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            float top = -wheelView.getInitPosition() * itemHeight;
            double overScroll = itemHeight * 0.25;
            if ((wheelView.getTotalScrollY() - overScroll) < top) // getTotalScrollY返回目前滚动的距离
            {
                // Inside the quarter-item zone the limit becomes the offset before this step, so a
                // move toward that end is undone; a speed of 40 or -40 then decays to 20 or -20,
                // and the next run ends the scroll.
                top = wheelView.getTotalScrollY() + distance;
            } else if ((wheelView.getTotalScrollY() + overScroll) > bottom) // 判断是否滚动到底部
            {
                bottom = wheelView.getTotalScrollY() + distance;
            }
            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = (int) 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = (int) -40F;
            }
        }
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F; // 减缓移动速度
        } else {
            currentVelocity = currentVelocity - 20F; // 减缓移动速度
        }
        wheelView.getHandler().sendEmptyMessage(1000); // 发送调用重绘的消息
    }
}
