// Stand-in for vivo's union SDK, which is not served.
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int result);
}
