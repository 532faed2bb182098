/*
 * Timer task that glides a WheelView through a given distance, moving a tenth of what is left on
 * each run so the motion slows, and asks the wheel's handler to redraw after each step and to
 * report the selected item at the end. On a non-looping wheel it stops early, undoing the last
 * step, once the offset reaches the first or last item.
 */
package app.picker;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import java.util.TimerTask;

/** 滑动惯性 */
public final class WheelDecayTask extends TimerTask {
    // 滚轮
    public final WheelView wheelView;
    // 需要滚动的总距离
    public int initialVelocity;
    // 剩余距离，每次执行会递减
    public int velocity;
    // 每次滚动的距离
    public int step;

    public WheelDecayTask(WheelView wheelView, int initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks a task that has not run yet; the first run loads
        // initialVelocity.
        velocity = Integer.MAX_VALUE;
        step = 0;
    }

    /** 开始run就跳转到这里进行处理 */
    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }
        // 每次递减10%
        step = (int) (velocity * 0.1F);  // 递减
        // Example: 250 left gives steps of 25, then 22, then 20; below 10 the tenth truncates to
        // 0, so the step becomes 1 or -1 in the direction of travel.
        if (step == 0) {
            if (velocity < 0) {
                step = -1;// 最小递减单元为1像素
            } else {
                step = 1;
            }
        }
        if (Math.abs(velocity) <= 1) {//速度足够低，结束滚动
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(3000);//发送一个空消息
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY()+ step); //累加滚动的step距离
            //未出边界就滚动；出边界就停止
            if (!(wheelView.isLoop())) {
                float itemHeight = wheelView.getItemHeight(); // 每项的高度
                // top is the offset at which the first item is centred and bottom the offset for
                // the last item, both relative to the initial position.
                float top = (-wheelView.getInitPosition() * itemHeight);
                float bottom = ((wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight);

                // 超出上下边界时，退回本次的位移并结束滚动
                if ((wheelView.getTotalScrollY() <= top) || (wheelView.getTotalScrollY() >= bottom)) {
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step); // 需要减去本次计算的值，否则容易出现弹动
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000); // 发送空消息
                    return;
                }
            }
            wheelView.getHandler().sendEmptyMessage(1000); // 调用重绘方法
            velocity -= step; // 剩余距离减小，实现快速滑动惯性效果
        }
    }
}
