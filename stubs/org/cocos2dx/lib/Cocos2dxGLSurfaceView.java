// Stand-in for cocos2d-x's GL view (the engine is not rebuilt): queued events run at once,
// in order, as the GL thread would run them.
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView {

	private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		// Runs the event at once on the caller's thread, whereas Android's
		// GLSurfaceView.queueEvent hands it to the GL rendering thread to run later.
		event.run();
	}
}
