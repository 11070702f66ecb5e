// Stand-in for QuickSDK's error stages.
package com.quicksdk.ex;

public enum ExNode {
    INIT, EXIT
}
