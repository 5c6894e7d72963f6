/*
 * Converts between method calls and protobuf-encoded messages for launching, querying, resizing,
 * focusing and shutting down apps and for reading user and device properties. Each message kind
 * has an integer id in a block based at 0x2100. Outbound, a static method builds the message from
 * its arguments, serializes it and passes the bytes with the matching id to
 * NzApi_send.SendMessage. Inbound, receive switches on the id, and a private Recv method parses
 * the bytes and spreads the fields into a public Cb method that a subclass overrides. Results are
 * 0 for success and -1 for an unknown id or bytes that fail to parse.
 */
package com.pelletor.api.nzape;

import com.google.protobuf.InvalidProtocolBufferException;
import com.pelletor.api.NzApi_recv;
import com.pelletor.api.NzApi_send;
import com.pelletor.api.nzape.nzape.AppLaunch;
import com.pelletor.api.nzape.nzape.AppLaunchResponse;
import com.pelletor.api.nzape.nzape.AppGetInfo;
import com.pelletor.api.nzape.nzape.AppGetInfoResponse;
import com.pelletor.api.nzape.nzape.AppSetInfo;
import com.pelletor.api.nzape.nzape.AppSetFocus;
import com.pelletor.api.nzape.nzape.AppShutdown;
import com.pelletor.api.nzape.nzape.AppShutdownComplete;
import com.pelletor.api.nzape.nzape.AppEvent;
import com.pelletor.api.nzape.nzape.AppGetUserProperty;
import com.pelletor.api.nzape.nzape.AppGetUserPropertyResponse;
import com.pelletor.api.nzape.nzape.AppGetDeviceProperty;
import com.pelletor.api.nzape.nzape.AppGetDevicePropertyResponse;

/**
 * Holds no instance state: the send methods are static and need no object, while receive and the
 * Cb methods need an instance, normally of a subclass that overrides the callbacks it cares about.
 */
public class nzapeImpl implements NzApi_recv
  {
  /**
   * Every message id is this base plus a small offset, so the block runs from 0x2101 to 0x210d;
   * the send methods and the receive switch share these constants, so bytes sent under one id
   * reach the matching Recv method.
   */
  private static final int BaseMsgId                       = 0x2100;
  /**
   * Worked value: 0x2100 + 0x01 = 0x2101, which is 8449 in decimal.
   */
  private static final int AppLaunchMsgId                  = BaseMsgId + 0x01;
  private static final int AppLaunchResponseMsgId          = BaseMsgId + 0x02;
  private static final int AppGetInfoMsgId                 = BaseMsgId + 0x03;
  private static final int AppGetInfoResponseMsgId         = BaseMsgId + 0x04;
  private static final int AppSetInfoMsgId                 = BaseMsgId + 0x05;
  private static final int AppSetFocusMsgId                = BaseMsgId + 0x06;
  private static final int AppShutdownMsgId                = BaseMsgId + 0x07;
  private static final int AppShutdownCompleteMsgId        = BaseMsgId + 0x08;
  private static final int AppEventMsgId                   = BaseMsgId + 0x09;
  private static final int AppGetUserPropertyMsgId         = BaseMsgId + 0x0a;
  private static final int AppGetUserPropertyResponseMsgId = BaseMsgId + 0x0b;
  private static final int AppGetDevicePropertyMsgId         = BaseMsgId + 0x0c;
  /**
   * The highest offset in use is 0x0d; a new message needs an offset not yet taken, because two
   * case labels with the same constant value in the switch below would not compile.
   */
  private static final int AppGetDevicePropertyResponseMsgId = BaseMsgId + 0x0d;

  // app overrides and implements what is needed

  @Override
  public int
  receive(int msgId, byte[] msgBytes)
    {
    // Each case returns the Recv result directly, so there is no fall-through between cases.
    switch (msgId)
      {
      case AppLaunchMsgId:
        {
        return AppLaunchRecv(msgBytes);
        }
      case AppLaunchResponseMsgId:
        {
        return AppLaunchResponseRecv(msgBytes);
        }
      case AppGetInfoMsgId:
        {
        return AppGetInfoRecv(msgBytes);
        }
      case AppGetInfoResponseMsgId:
        {
        return AppGetInfoResponseRecv(msgBytes);
        }
      case AppSetInfoMsgId:
        {
        return AppSetInfoRecv(msgBytes);
        }
      case AppSetFocusMsgId:
        {
        return AppSetFocusRecv(msgBytes);
        }
      case AppShutdownMsgId:
        {
        return AppShutdownRecv(msgBytes);
        }
      case AppShutdownCompleteMsgId:
        {
        return AppShutdownCompleteRecv(msgBytes);
        }
      case AppEventMsgId:
        {
        return AppEventRecv(msgBytes);
        }
      case AppGetUserPropertyMsgId:
        {
        return AppGetUserPropertyRecv(msgBytes);
        }
        case AppGetUserPropertyResponseMsgId:
        {
        return AppGetUserPropertyResponseRecv(msgBytes);
        }
      case AppGetDevicePropertyMsgId:
        {
        return AppGetDevicePropertyRecv(msgBytes);
        }
        case AppGetDevicePropertyResponseMsgId:
        {
        return AppGetDevicePropertyResponseRecv(msgBytes);
        }

      // An unrecognized id gets -1, the same value a parse failure returns, so a caller cannot
      // tell the two apart from the result.
      default:
        {
        return -1;
        }
      }
    }

  // send methods
  public static int
  AppLaunch(NzApi_send api_send, long requestId, String url, String oidChildApp, String oidDevice, long flags, int xOffset, int yOffset, int width, int height, int zOrder, int timeout, String appName)
    {
    // Fields are set in the order of the parameters; the generated protobuf setters reject a null
    // String with a NullPointerException, so every String argument must be non-null, and an empty
    // string is the way to leave one blank.
    AppLaunch msgSend = AppLaunch.newBuilder()
      .setRequestId(requestId)
      .setUrl(url)
      .setOidChildApp(oidChildApp)
      .setOidDevice(oidDevice)
      .setFlags(flags)
      .setXOffset(xOffset)
      .setYOffset(yOffset)
      .setWidth(width)
      .setHeight(height)
      .setZOrder(zOrder)
      .setTimeout(timeout)
      .setAppName(appName)
      .build();

    // Whatever SendMessage reports is not passed on; this method returns 0 once the call comes
    // back, whatever happened to the bytes.
    api_send.SendMessage(AppLaunchMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppLaunchRecv(byte[] msgBytes)
    {
    AppLaunch msgRecv;

    try
      {
      // parseFrom throws InvalidProtocolBufferException on malformed bytes; fields absent from
      // well-formed bytes read back as their default values through the getters.
      msgRecv = AppLaunch.parseFrom(msgBytes);
      // The callback runs only after a full parse, and its return value is dropped; an unchecked
      // exception thrown by an override is not caught here and propagates out of receive.
      AppLaunchCb(msgRecv.getRequestId(), msgRecv.getUrl(), msgRecv.getOidChildApp(), msgRecv.getOidDevice(), msgRecv.getFlags(), msgRecv.getXOffset(), msgRecv.getYOffset(), msgRecv.getWidth(), msgRecv.getHeight(), msgRecv.getZOrder(), msgRecv.getTimeout(), msgRecv.getAppName());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      // Parse failures end here without calling the callback, so an override never sees a partly
      // decoded message.
      return -1;
      }
    }

  // user callback methods
  public int
  AppLaunchCb(long requestId, String url, String oidChildApp, String oidDevice, long flags, int xOffset, int yOffset, int width, int height, int zOrder, int timeout, String appName)
    {
    // Default does nothing and returns 0; a subclass overrides it to act on an incoming launch,
    // and the parameters arrive in the same order the send method takes them.
    return 0;
    }

  // send methods
  public static int
  AppLaunchResponse(NzApi_send api_send, long requestId, String oidChildApp, int error)
    {
    // Carries the caller-supplied requestId unchanged; nothing in this class pairs responses with
    // earlier requests.
    AppLaunchResponse msgSend = AppLaunchResponse.newBuilder()
      .setRequestId(requestId)
      .setOidChildApp(oidChildApp)
      .setError(error)
      .build();

    api_send.SendMessage(AppLaunchResponseMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppLaunchResponseRecv(byte[] msgBytes)
    {
    AppLaunchResponse msgRecv;

    try
      {
      // Same parse-then-callback pattern as AppLaunchRecv: a failed parse returns -1 and skips the
      // callback.
      msgRecv = AppLaunchResponse.parseFrom(msgBytes);
      AppLaunchResponseCb(msgRecv.getRequestId(), msgRecv.getOidChildApp(), msgRecv.getError());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  //  user callback methods
  public int
  AppLaunchResponseCb(long requestId, String oidChildApp, int error)
    {
    // Default ignores the response; an override receives the requestId, the child app id and the
    // error value exactly as decoded.
    return 0;
    }

  // send methods
  public static int
  AppGetInfo(NzApi_send api_send, long requestId, String oidApp)
    {
    // Carries only the request id and the app id.
    AppGetInfo msgSend = AppGetInfo.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .build();

    api_send.SendMessage(AppGetInfoMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppGetInfoRecv(byte[] msgBytes)
    {
    AppGetInfo msgRecv;

    try
      {
      msgRecv = AppGetInfo.parseFrom(msgBytes);
      // requestId and oidApp are passed straight from the decoded message to the callback.
      AppGetInfoCb(msgRecv.getRequestId(), msgRecv.getOidApp());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppGetInfoCb(long requestId, String oidApp)
    {
    // Default returns 0 without replying; an override that wants to answer would call the static
    // AppGetInfoResponse with an NzApi_send of its own.
    return 0;
    }

  // send methods
  public static int
  AppGetInfoResponse(NzApi_send api_send, long requestId, String oidApp, String url, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // Here flags is an int, whereas AppLaunch takes flags as a long, so the two messages do not
    // share one flags type.
    AppGetInfoResponse msgSend = AppGetInfoResponse.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .setUrl(url)
      .setXOffset(xOffset)
      .setYOffset(yOffset)
      .setWidth(width)
      .setHeight(height)
      .setZOrder(zOrder)
      .setFlags(flags)
      .build();

    api_send.SendMessage(AppGetInfoResponseMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppGetInfoResponseRecv(byte[] msgBytes)
    {
    AppGetInfoResponse msgRecv;

    try
      {
      msgRecv = AppGetInfoResponse.parseFrom(msgBytes);
      // The nine decoded fields are passed positionally, so the getter order must match the
      // callback's parameter order exactly; swapping width and height here would compile and
      // silently mix them up.
      AppGetInfoResponseCb(msgRecv.getRequestId(), msgRecv.getOidApp(), msgRecv.getUrl(), msgRecv.getXOffset(), msgRecv.getYOffset(), msgRecv.getWidth(), msgRecv.getHeight(), msgRecv.getZOrder(), msgRecv.getFlags());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppGetInfoResponseCb(long requestId, String oidApp, String url, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // Default discards the reported geometry and returns 0.
    return 0;
    }

  // send methods
  public static int
  AppSetInfo(NzApi_send api_send, String oidApp, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // Unlike the launch and info messages, this one has no requestId, and no response id for it
    // appears among the constants.
    AppSetInfo msgSend = AppSetInfo.newBuilder()
      .setOidApp(oidApp)
      .setXOffset(xOffset)
      .setYOffset(yOffset)
      .setWidth(width)
      .setHeight(height)
      .setZOrder(zOrder)
      .setFlags(flags)
      .build();

    api_send.SendMessage(AppSetInfoMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppSetInfoRecv(byte[] msgBytes)
    {
    AppSetInfo msgRecv;

    try
      {
      msgRecv = AppSetInfo.parseFrom(msgBytes);
      // Geometry fields go to the callback in the same order as the send method's parameters.
      AppSetInfoCb(msgRecv.getOidApp(), msgRecv.getXOffset(), msgRecv.getYOffset(), msgRecv.getWidth(), msgRecv.getHeight(), msgRecv.getZOrder(), msgRecv.getFlags());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppSetInfoCb(String oidApp, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // Default leaves the app's geometry unchanged; an override applies the values.
    return 0;
    }

  // send methods
  public static int
  AppSetFocus(NzApi_send api_send, String oidApp)
    {
    // Carries only the app id; no response id is defined for focus changes.
    AppSetFocus msgSend = AppSetFocus.newBuilder()
      .setOidApp(oidApp)
      .build();

    api_send.SendMessage(AppSetFocusMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppSetFocusRecv(byte[] msgBytes)
    {
    AppSetFocus msgRecv;

    try
      {
      msgRecv = AppSetFocus.parseFrom(msgBytes);
      // The only field, oidApp, is handed to the callback.
      AppSetFocusCb(msgRecv.getOidApp());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppSetFocusCb(String oidApp)
    {
    // Default does nothing and returns 0.
    return 0;
    }

  // send methods
  public static int
  AppShutdown(NzApi_send api_send, String oidApp, int reason)
    {
    // reason is an int whose values are not interpreted anywhere in this class.
    AppShutdown msgSend = AppShutdown.newBuilder()
      .setOidApp(oidApp)
      .setReason(reason)
      .build();

    api_send.SendMessage(AppShutdownMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppShutdownRecv(byte[] msgBytes)
    {
    AppShutdown msgRecv;

    try
      {
      msgRecv = AppShutdown.parseFrom(msgBytes);
      // oidApp and reason pass to the callback unchanged.
      AppShutdownCb(msgRecv.getOidApp(), msgRecv.getReason());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppShutdownCb(String oidApp, int reason)
    {
    // Default does not act on the request and sends no AppShutdownComplete; an override that wants
    // to report completion has to call that send method itself.
    return 0;
    }

  // send methods
  public static int
  AppShutdownComplete(NzApi_send api_send, String oidApp)
    {
    // Carries only the app id, and its id is the next offset after AppShutdown.
    AppShutdownComplete msgSend = AppShutdownComplete.newBuilder()
      .setOidApp(oidApp)
      .build();

    api_send.SendMessage(AppShutdownCompleteMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppShutdownCompleteRecv(byte[] msgBytes)
    {
    AppShutdownComplete msgRecv;

    try
      {
      msgRecv = AppShutdownComplete.parseFrom(msgBytes);
      // oidApp is the only field passed on.
      AppShutdownCompleteCb(msgRecv.getOidApp());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppShutdownCompleteCb(String oidApp)
    {
    // Default returns 0 and ignores the notice.
    return 0;
    }

  // send methods
  public static int
  AppEvent(NzApi_send api_send, int event, String oidApp, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // event comes first, followed by the same geometry and flags fields that AppSetInfo and
    // AppGetInfoResponse use.
    AppEvent msgSend = AppEvent.newBuilder()
      .setEvent(event)
      .setOidApp(oidApp)
      .setXOffset(xOffset)
      .setYOffset(yOffset)
      .setWidth(width)
      .setHeight(height)
      .setZOrder(zOrder)
      .setFlags(flags)
      .build();

    api_send.SendMessage(AppEventMsgId, msgSend.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppEventRecv(byte[] msgBytes)
    {
    AppEvent msgRecv;

    try
      {
      msgRecv = AppEvent.parseFrom(msgBytes);
      // All eight fields pass through in parameter order.
      AppEventCb(msgRecv.getEvent(), msgRecv.getOidApp(), msgRecv.getXOffset(), msgRecv.getYOffset(), msgRecv.getWidth(), msgRecv.getHeight(), msgRecv.getZOrder(), msgRecv.getFlags());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppEventCb(int event, String oidApp, int xOffset, int yOffset, int width, int height, int zOrder, int flags)
    {
    // Default ignores the event; an override can branch on the event value.
    return 0;
    }
  
  // send methods
  public static int
  AppGetUserProperty(NzApi_send api_send, long requestId, String oidApp, String key)
    {
    // Builds the request from the request id, app id and key.
    AppGetUserProperty send = AppGetUserProperty.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .setKey(key)
      .build();

    api_send.SendMessage(AppGetUserPropertyMsgId, send.toByteArray());

    return 0;
    }
  
  /**
   * Follows the same pattern as the other Recv methods, even though it has no receiver-methods
   * header above it.
   */
  private int
  AppGetUserPropertyRecv(byte[] msgBytes)
    {
    AppGetUserProperty recv;

    try
      {
      recv = AppGetUserProperty.parseFrom(msgBytes);
      // Only the request id, app id and key reach the callback.
      AppGetUserPropertyCb(recv.getRequestId(), recv.getOidApp(), recv.getKey());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }
  
  // user callback methods
  public int
  AppGetUserPropertyCb(long requestId, String oidApp, String key)
    {
    // Default returns 0 and sends no reply; answering means calling the static
    // AppGetUserPropertyResponse.
    return 0;
    }

  // send methods
  public static int
  AppGetUserPropertyResponse(NzApi_send api_send, long requestId, String oidApp, String key, String value)
    {
    // Echoes key alongside value, so the response names which property it answers.
    AppGetUserPropertyResponse send = AppGetUserPropertyResponse.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .setKey(key)
      .setValue(value)
      .build();

    api_send.SendMessage(AppGetUserPropertyResponseMsgId, send.toByteArray());

    return 0;
    }

  /**
   * Decodes the response and forwards all four fields, including the value.
   */
  private int
  AppGetUserPropertyResponseRecv(byte[] msgBytes)
    {
    AppGetUserPropertyResponse recv;

    try
      {
      recv = AppGetUserPropertyResponse.parseFrom(msgBytes);
      AppGetUserPropertyResponseCb(recv.getRequestId(), recv.getOidApp(), recv.getKey(), recv.getValue());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }
  
  // user callback methods
  public int
  AppGetUserPropertyResponseCb(long requestId, String oidApp, String key, String value)
    {
    // Default discards the value and returns 0.
    return 0;
    }

  // send methods
  public static int
  AppGetDeviceProperty(NzApi_send api_send, long requestId, String oidApp, String component, int index, String key)
    {
    // Adds component and index to the user-property fields, so one key can be read under several
    // indexed parts of a device.
    AppGetDeviceProperty send = AppGetDeviceProperty.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .setComponent(component)
      .setIndex(index)
      .setKey(key)
      .build();

    api_send.SendMessage(AppGetDevicePropertyMsgId, send.toByteArray());

    return 0;
    }
  
  // receiver methods
  private int
  AppGetDevicePropertyRecv(byte[] msgBytes)
    {
    AppGetDeviceProperty recv;

    try
      {
      // A parse failure returns -1 before the callback runs.
      recv = AppGetDeviceProperty.parseFrom(msgBytes);
      AppGetDevicePropertyCb(recv.getRequestId(), recv.getOidApp(), recv.getComponent(), recv.getIndex(), recv.getKey());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppGetDevicePropertyCb(long requestId, String oidApp, String component, int index, String key)
    {
    // Default returns 0 without sending AppGetDevicePropertyResponse.
    return 0;
    }
    
  // send methods
  public static int
  AppGetDevicePropertyResponse(NzApi_send api_send, long requestId, String oidApp, String component, int index, String key, String value)
    {
    // Repeats every request field and adds value, so the response alone identifies the component,
    // index and key it answers.
    AppGetDevicePropertyResponse send = AppGetDevicePropertyResponse.newBuilder()
      .setRequestId(requestId)
      .setOidApp(oidApp)
      .setComponent(component)
      .setIndex(index)
      .setKey(key)
      .setValue(value)
      .build();

    api_send.SendMessage(AppGetDevicePropertyResponseMsgId, send.toByteArray());

    return 0;
    }

  // receiver methods
  private int
  AppGetDevicePropertyResponseRecv(byte[] msgBytes)
    {
    AppGetDevicePropertyResponse recv;

    try
      {
      recv = AppGetDevicePropertyResponse.parseFrom(msgBytes);
      // The six decoded fields go to the callback in the same order as the send method's
      // parameters.
      AppGetDevicePropertyResponseCb(recv.getRequestId(), recv.getOidApp(), recv.getComponent(), recv.getIndex(), recv.getKey(), recv.getValue());
      return 0;
      }

    catch (InvalidProtocolBufferException e)
      {
      return -1;
      }
    }

  // user callback methods
  public int
  AppGetDevicePropertyResponseCb(long requestId, String oidApp, String component, int index, String key, String value)
    {
    // Default ignores the value and returns 0; like every Cb method here, its result is discarded
    // by its Recv caller.
    return 0;
    }
  }
