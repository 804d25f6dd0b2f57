// Stand-in for GalleryPick (com.yancy.gallerypick), which no registry serves: only the members this app calls.
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** What to pick: how many, what is already chosen, and whom to tell. Built with Builder. */
public class GalleryConfig {

    private final ImageLoader imageLoader;
    private final IHandlerCallBack iHandlerCallBack;
    private final boolean multiSelect;
    private final int maxSize;
    private final List<String> pathList;
    private final String provider;
    private final String filePath;
    private final boolean showCamera;
    private final boolean openCamera;
    private final boolean crop;

    private GalleryConfig(Builder b) {
        imageLoader = b.imageLoader;
        iHandlerCallBack = b.iHandlerCallBack;
        multiSelect = b.multiSelect;
        maxSize = b.maxSize;
        pathList = b.pathList;
        provider = b.provider;
        filePath = b.filePath;
        showCamera = b.showCamera;
        openCamera = b.openCamera;
        crop = b.crop;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    /** The images already chosen (the caller's own list). */
    public List<String> getPathList() {
        return pathList;
    }

    public String getProvider() {
        return provider;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public boolean isOpenCamera() {
        return openCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public Builder getBuilder() {
        Builder b = new Builder();
        b.imageLoader = imageLoader;
        b.iHandlerCallBack = iHandlerCallBack;
        b.multiSelect = multiSelect;
        b.maxSize = maxSize;
        b.pathList = pathList;
        b.provider = provider;
        b.filePath = filePath;
        b.showCamera = showCamera;
        b.openCamera = openCamera;
        b.crop = crop;
        return b;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private boolean multiSelect = false;
        private int maxSize = 9;
        private List<String> pathList = new ArrayList<>();
        private String provider;
        private String filePath;
        private boolean showCamera = false;
        private boolean openCamera = false;
        private boolean crop = false;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack callBack) {
            this.iHandlerCallBack = callBack;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            this.pathList = pathList == null ? new ArrayList<String>() : pathList;
            return this;
        }

        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder isShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder isOpenCamera(boolean openCamera) {
            this.openCamera = openCamera;
            return this;
        }

        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /**
         * The aspect ratio and size limits are ignored in this stub, unlike GalleryPick, whose
         * config keeps them for its crop step; only the crop flag is stored.
         */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            this.crop = crop;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
