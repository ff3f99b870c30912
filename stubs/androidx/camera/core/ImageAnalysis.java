// Stand-in for CameraX androidx.camera.core.ImageAnalysis (CameraX is not served): no frames reach the analyzer.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(int targetAspectRatio, int targetRotation) {
        super(targetAspectRatio, targetRotation);
    }

    /**
     * Only stored, never read; CameraX runs the analyzer on this executor for each frame.
     */
    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_DEFAULT;
        private int rotation;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(aspectRatio, rotation);
        }
    }
}
