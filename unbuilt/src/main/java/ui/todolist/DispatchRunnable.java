// Part of ui/todolist/DispatchRunnable.java: kinds 1 and default, Glide connectivity-monitor internals (DefaultConnectivityMonitor); nothing in the app constructs them.
		switch(kind) {
		// Kind 1 asserts the main thread before it reads or writes the monitor's shared
		// isConnected flag.
		case 1: {
			final ConnectivityCallback callback = (ConnectivityCallback) payload;
			ThreadUtil.assertMainThread();
			final ConnectivityMonitor monitor = (ConnectivityMonitor) callback.monitor;
			final boolean wasConnected = monitor.isConnected;
			// The flag is overwritten even when unchanged, so the next report is compared with the
			// latest value.
			monitor.isConnected = checked;
			// The listener only hears about a change of state.
			if (wasConnected != checked) {
				((ConnectivityListener) monitor.listener).onConnectivityChanged(checked);
			}
			break;
		}
		// Unlike case 1, this forwards every report, changed or not.
		default:
			((ConnectivityReceiver) payload).listener.onConnectivityChanged(checked);
			break;
		}
