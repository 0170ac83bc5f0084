// Stand-in for GeTui com.igexin.sdk.message.GTCmdMessage (no registry serves the SDK): the result
// of a command sent to the push service. The app reads nothing from it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
