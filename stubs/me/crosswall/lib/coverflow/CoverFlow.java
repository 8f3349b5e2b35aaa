// Stand-in for the CoverFlow library's CoverFlow (not served): a small working replacement. The
// builder sets the ViewPager's page margin and a page transformer that shrinks each page by
// `scale` times its distance from the centre (in pages) and moves it by `spaceSize` pixels per page,
// so the neighbouring pages show as smaller covers beside the current one.
package me.crosswall.lib.coverflow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CoverFlow {

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            final float scale = this.scale;
            final float spaceSize = this.spaceSize;
            viewPager.setPageMargin((int) pagerMargin);
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float distance = Math.min(Math.abs(position), 1f);
                    float pageScale = 1f - scale * distance;
                    page.setScaleX(pageScale);
                    page.setScaleY(pageScale);
                    page.setTranslationX(-position * spaceSize);
                }
            });
            return new CoverFlow();
        }
    }
}
