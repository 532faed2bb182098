/*
 * Plain data holder for one search hit: a title, a subtitle, an ordered list of steps and an
 * optional Marker extra. Each Step holds a name, an integer duration, an integer distance and an
 * optional Detail. The setters only assign fields, and the list is stored as the reference passed
 * in.
 */
package model;

import androidx.annotation.Nullable;

import java.util.List;

public class SearchResult {
    public String title;
    public String subtitle;
    public List<Step> steps;
    /**
     * May be null when a result carries no extension data.
     */
    @Nullable
    public Marker extra;

    public void setExtra(@Nullable Marker extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public static class Step {
        public String name;
        /**
         * Duration and distance are stored as given; no unit is fixed in this code.
         */
        public int duration;
        public int distance;

        @Nullable
        public Detail detail;

        public void setDetail(@Nullable Detail detail) {
            this.detail = detail;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }
}
