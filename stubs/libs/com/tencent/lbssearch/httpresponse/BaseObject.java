// Stand-in for the Tencent search SDK's BaseObject: a search answer's status (0: OK).
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
    public int status;

    public boolean isStatusOk() {
        // Nothing in these stubs sets status, so every stubbed answer counts as OK.
        return status == 0;
    }
}
