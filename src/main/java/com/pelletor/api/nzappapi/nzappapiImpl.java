/*
 * Maps a fixed set of application-control, input, media and command messages onto protobuf
 * payloads, in both directions, under numeric ids built from one base value. For outgoing traffic,
 * each static method copies its arguments into a builder of the matching nzappapi message type,
 * serializes it and hands the id and bytes to an NzApi_send. Incoming traffic enters through
 * receive, which switches on the id and passes the bytes to a private Recv method for that id.
 * Each Recv method parses the bytes with the same message type and calls a public Cb method with
 * every field in declaration order. The Cb methods do nothing and return 0, so behaviour on
 * receipt comes from a subclass that overrides them. The class keeps no state between calls, so
 * the static senders need no instance and receive can be called in any order.
 */
package com.pelletor.api.nzappapi;

import com.google.protobuf.InvalidProtocolBufferException;
import com.pelletor.api.NzApi_recv;
import com.pelletor.api.NzApi_send;

public class nzappapiImpl implements NzApi_recv {

	/**
	 * Every id below is this base plus a small offset, so the whole protocol sits in one block.
	 * Worked example: AppShutdownMsgId is 0x00A + 0x1100 = 0x110A, which is 4362 in decimal, and
	 * that value goes both on the wire and into the switch in receive.
	 */
	private final static int BaseMsgId							= 0x1100;                            // 0x1100
	/**
	 * Each id is used twice: as a case label in receive and as the first argument to SendMessage
	 * in the matching static sender. Case labels must be compile-time constants, so every
	 * initializer here has to stay a constant expression built from literals and BaseMsgId, or
	 * receive stops compiling.
	 */
	private final static int AppLaunchMsgId						= 0x001 + BaseMsgId;                 // 0x1101
	private final static int AppLaunchRespMsgId					= 0x002 + BaseMsgId;                 // 0x1102
	private final static int AppLaunchFailedMsgId				= 0x003 + BaseMsgId;                 // 0x1103
	private final static int AppUpdateMsgId						= 0x004 + BaseMsgId;                 // 0x1104
	private final static int AppActivateMsgId					= 0x005 + BaseMsgId;                 // 0x1105
	private final static int AppVisibilityChangedMsgId			= 0x006 + BaseMsgId;                 // 0x1106
	private final static int AppCloseMsgId						= 0x007 + BaseMsgId;                 // 0x1107
	private final static int AppKeyMsgId						= 0x008 + BaseMsgId;                 // 0x1108
	private final static int AppVisibleMsgId					= 0x009 + BaseMsgId;                 // 0x1109
	private final static int AppShutdownMsgId					= 0x00A + BaseMsgId;                 // 0x110A
	private final static int AppRegisterOidMsgId				= 0x00B + BaseMsgId;                 // 0x110B
	private final static int AppReleaseOidMsgId					= 0x00C + BaseMsgId;                 // 0x110C
	private final static int AppSendRawMessageMsgId				= 0x00D + BaseMsgId;                 // 0x110D
	/**
	 * Offset 0x00E follows the outgoing raw-message id. The two messages differ only in carrying
	 * source instead of destination, so mixing up the ids would swap the meaning of that first
	 * integer.
	 */
	private final static int AppRcvRawMessageMsgId				= 0x00E + BaseMsgId;                 // 0x110E
	/**
	 * Offset 0x00F continues the sequence even though the name has no App prefix. Adding an id
	 * means taking the next free offset so no two cases in receive collide; a duplicate constant
	 * value would fail to compile as a duplicate case label.
	 */
	private final static int RegisterEventsMsgId				= 0x00F + BaseMsgId;                 // 0x110F
	private final static int AppTouchMsgId						= 0x010 + BaseMsgId;                 // 0x1110
	private final static int AppLocationMsgId					= 0x011 + BaseMsgId;                 // 0x1111
	private final static int AppMediaInitMsgId					= 0x012 + BaseMsgId;                 // 0x1112
	private final static int AppMediaUrlMsgId					= 0x013 + BaseMsgId;                 // 0x1113
	private final static int AppMediaReportMsgId				= 0x014 + BaseMsgId;                 // 0x1114
	private final static int AppUrlReportMsgId					= 0x015 + BaseMsgId;                 // 0x1115
	private final static int AppMediaCloseMsgId					= 0x016 + BaseMsgId;                 // 0x1116
	private final static int AppMediaPlayMsgId					= 0x017 + BaseMsgId;                 // 0x1117
	private final static int AppMediaPauseMsgId					= 0x018 + BaseMsgId;                 // 0x1118
	private final static int AppMediaSeekMsgId					= 0x019 + BaseMsgId;                 // 0x1119
	private final static int AppMediaSetQueueSizeMsgId			= 0x01A + BaseMsgId;                 // 0x111A
	private final static int AppMediaSetVolumeMsgId				= 0x01B + BaseMsgId;                 // 0x111B
	private final static int AppMediaEndOfStreamMsgId			= 0x01C + BaseMsgId;                 // 0x111C
	private final static int AppConfigRequestMsgId				= 0x01D + BaseMsgId;                 // 0x111D
	private final static int AppConfigResponseMsgId				= 0x01E + BaseMsgId;                 // 0x111E
	private final static int AppGetUserPropertyMsgId			= 0x01F + BaseMsgId;                 // 0x111F
	/**
	 * The request and response for a user property take consecutive offsets, 0x01F and 0x020. The
	 * response carries the key back with the value, so a receiver can match replies to requests
	 * without any state in this class.
	 */
	private final static int AppGetUserPropertyResponseMsgId	= 0x020 + BaseMsgId;                 // 0x1120
	private final static int AppGetInfoMsgId					= 0x021 + BaseMsgId;                 // 0x1121
	private final static int AppGetInfoResponseMsgId			= 0x022 + BaseMsgId;                 // 0x1122
	private final static int AppMediaStreamCreateMsgId			= 0x023 + BaseMsgId;                 // 0x1123
	private final static int AppMediaStreamUpdateMsgId			= 0x024 + BaseMsgId;                 // 0x1124
	private final static int AppMediaStreamVolumeMsgId			= 0x025 + BaseMsgId;                 // 0x1125
	private final static int AppSendMarkerMsgId					= 0x026 + BaseMsgId;                 // 0x1126
	private final static int AppCommandReqMsgId					= 0x027 + BaseMsgId;                 // 0x1127
	private final static int AppCommandRespMsgId				= 0x028 + BaseMsgId;                 // 0x1128
	private final static int AppCommandRegMsgId					= 0x029 + BaseMsgId;                 // 0x1129
	/**
	 * Offset 0x02A gives 0x112A, the highest id handled here, so the next new message would take
	 * 0x02B, which is 0x112B. A new id also needs a case in receive, a static sender and a Recv/Cb
	 * pair, or incoming messages with that id fall through to -1.
	 */
	private final static int AppSendDeviceUrlMsgId				= 0x02A + BaseMsgId;                 // 0x112A

	/**
	 * Entry point for incoming traffic through NzApi_recv. It returns 0 when the id is known, the
	 * bytes parse and the callback returns normally, and -1 for an unknown id or an unparseable
	 * payload. Any unchecked exception thrown inside a Cb override is not caught anywhere in this
	 * class and propagates out of receive.
	 */
	@Override
	public int receive(int msgId, byte[] msgData) {
		// Each case returns straight from its Recv method, so there is no fall-through between
		// cases and exactly one handler runs for a known id.
		switch (msgId) {
			case AppLaunchMsgId:						return AppLaunchRecv(msgData);
			case AppLaunchRespMsgId:					return AppLaunchRespRecv(msgData);
			case AppLaunchFailedMsgId:					return AppLaunchFailedRecv(msgData);
			case AppUpdateMsgId:						return AppUpdateRecv(msgData);
			case AppActivateMsgId:						return AppActivateRecv(msgData);
			case AppVisibilityChangedMsgId:				return AppVisibilityChangedRecv(msgData);
			case AppCloseMsgId:							return AppCloseRecv(msgData);
			case AppKeyMsgId:							return AppKeyRecv(msgData);
			case AppVisibleMsgId:						return AppVisibleRecv(msgData);
			case AppShutdownMsgId:						return AppShutdownRecv(msgData);
			case AppRegisterOidMsgId:					return AppRegisterOidRecv(msgData);
			case AppReleaseOidMsgId:					return AppReleaseOidRecv(msgData);
			case AppSendRawMessageMsgId:				return AppSendRawMessageRecv(msgData);
			case AppRcvRawMessageMsgId:					return AppRcvRawMessageRecv(msgData);
			case RegisterEventsMsgId:					return RegisterEventsRecv(msgData);
			case AppTouchMsgId:							return AppTouchRecv(msgData);
			case AppLocationMsgId:						return AppLocationRecv(msgData);
			case AppMediaInitMsgId:						return AppMediaInitRecv(msgData);
			case AppMediaUrlMsgId:						return AppMediaUrlRecv(msgData);
			case AppMediaReportMsgId:					return AppMediaReportRecv(msgData);
			case AppUrlReportMsgId:						return AppUrlReportRecv(msgData);
			case AppMediaCloseMsgId:					return AppMediaCloseRecv(msgData);
			case AppMediaPlayMsgId:						return AppMediaPlayRecv(msgData);
			case AppMediaPauseMsgId:					return AppMediaPauseRecv(msgData);
			case AppMediaSeekMsgId:						return AppMediaSeekRecv(msgData);
			case AppMediaSetQueueSizeMsgId:				return AppMediaSetQueueSizeRecv(msgData);
			case AppMediaSetVolumeMsgId:				return AppMediaSetVolumeRecv(msgData);
			case AppMediaEndOfStreamMsgId:				return AppMediaEndOfStreamRecv(msgData);
			case AppConfigRequestMsgId:					return AppConfigRequestRecv(msgData);
			case AppConfigResponseMsgId:				return AppConfigResponseRecv(msgData);
			case AppGetUserPropertyMsgId:				return AppGetUserPropertyRecv(msgData);
			case AppGetUserPropertyResponseMsgId:		return AppGetUserPropertyResponseRecv(msgData);
			case AppGetInfoMsgId:						return AppGetInfoRecv(msgData);
			case AppGetInfoResponseMsgId:				return AppGetInfoResponseRecv(msgData);
			case AppMediaStreamCreateMsgId:				return AppMediaStreamCreateRecv(msgData);
			case AppMediaStreamUpdateMsgId:				return AppMediaStreamUpdateRecv(msgData);
			case AppMediaStreamVolumeMsgId:				return AppMediaStreamVolumeRecv(msgData);
			case AppSendMarkerMsgId:					return AppSendMarkerRecv(msgData);
			case AppCommandReqMsgId:					return AppCommandReqRecv(msgData);
			case AppCommandRespMsgId:					return AppCommandRespRecv(msgData);
			case AppCommandRegMsgId:					return AppCommandRegRecv(msgData);
			case AppSendDeviceUrlMsgId:					return AppSendDeviceUrlRecv(msgData);
			// An unknown id yields the same -1 as a parse failure, so a caller looking only at the
			// result cannot tell which of the two happened.
			default:
				return -1;
		}
	} // end of receive

	/**
	 * Static sender: it needs no instance, only the NzApi_send that carries the bytes. All eleven
	 * values are copied into one AppLaunch message. Protobuf-generated string setters reject null
	 * with a NullPointerException, so url must be non-null, and that exception would be thrown
	 * before anything is sent.
	 */
	public static int AppLaunch (
							NzApi_send sender, 
							java.lang.String	url,
							int	x,
							int	y,
							int	width,
							int	height,
							int	videoWidth,
							int	videoHeight,
							int	zOrder,
							int	flags,
							int	flagsEx,
							int	opaque
	) {
		// The message is built and serialized to bytes in one expression, then passed with the id
		// to SendMessage. Nothing from SendMessage is inspected here.
		sender.SendMessage(AppLaunchMsgId,
						nzappapi.AppLaunch.newBuilder()           
		.setUrl(url)
			.setX(x)
			.setY(y)
			.setWidth(width)
			.setHeight(height)
			.setVideoWidth(videoWidth)
			.setVideoHeight(videoHeight)
			.setZOrder(zOrder)
			.setFlags(flags)
			.setFlagsEx(flagsEx)
			.setOpaque(opaque)
		.build().toByteArray());
		// The result is 0 on every path that returns normally, whatever the transport did with the
		// bytes; only an exception signals a failed send.
		return 0;
	}

	/**
	 * Every Recv method follows this pattern: parse the bytes as the message type for this id,
	 * call the Cb method with the fields in declaration order, then report 0. An empty byte array
	 * parses as a message with every field at its default value, so it reaches the callback with
	 * zeros and an empty url instead of failing.
	 */
	private int AppLaunchRecv(byte[] msgData) {
		// Starts at -1 so that any path skipping the assignment inside the try reports failure.
		int returnVal = -1;
		nzappapi.AppLaunch msgBuff;
		try {
			// parseFrom throws InvalidProtocolBufferException for bytes that are not a valid
			// AppLaunch encoding; in that case the callback is never called. Fields absent from
			// the bytes read back as their default values.
			msgBuff = nzappapi.AppLaunch.parseFrom(msgData);
			// The callback's own int result is ignored; the Recv result depends only on whether
			// parsing succeeded and the callback returned.
			AppLaunchCb (
									msgBuff.getUrl(),
									msgBuff.getX(),
									msgBuff.getY(),
									msgBuff.getWidth(),
									msgBuff.getHeight(),
									msgBuff.getVideoWidth(),
									msgBuff.getVideoHeight(),
									msgBuff.getZOrder(),
									msgBuff.getFlags(),
									msgBuff.getFlagsEx(),
									msgBuff.getOpaque()
				)
			;
			// Set only after the callback returns, so a normal return from the try always pairs 0
			// with a delivered message.
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	/**
	 * Hook for a received launch request. The base version does nothing and returns 0; a subclass
	 * overrides it to act on the values. Its return value is not used by AppLaunchRecv.
	 */
	public int AppLaunchCb (
							java.lang.String	url,
							int	x,
							int	y,
							int	width,
							int	height,
							int	videoWidth,
							int	videoHeight,
							int	zOrder,
							int	flags,
							int	flagsEx,
							int	opaque
	) {
		return 0;
	}

	/**
	 * Sends the answer to a launch, pairing a numeric appId with the string appOid. The later
	 * messages that take appId or appOid refer to an application with one of these two values.
	 */
	public static int AppLaunchResp (
							NzApi_send sender, 
							int	appId,
							java.lang.String	appOid
	) {
		sender.SendMessage(AppLaunchRespMsgId,
						nzappapi.AppLaunchResp.newBuilder()           
		.setAppId(appId)
			.setAppOid(appOid)
		.build().toByteArray());
		return 0;
	}

	/**
	 * Parses an AppLaunchResp and passes appId and appOid to AppLaunchRespCb; returns -1 only on a
	 * parse failure.
	 */
	private int AppLaunchRespRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppLaunchResp msgBuff;
		try {
			msgBuff = nzappapi.AppLaunchResp.parseFrom(msgData);
			AppLaunchRespCb (
									msgBuff.getAppId(),
									msgBuff.getAppOid()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	/**
	 * Override to record the id pair from a launch response; the base version ignores it.
	 */
	public int AppLaunchRespCb (
							int	appId,
							java.lang.String	appOid
	) {
		return 0;
	}

	/**
	 * Sends the url that could not be launched along with an integer reason. The reason is
	 * forwarded unchanged and is not checked against any set of values here.
	 */
	public static int AppLaunchFailed (
							NzApi_send sender, 
							java.lang.String	url,
							int	reason
	) {
		sender.SendMessage(AppLaunchFailedMsgId,
						nzappapi.AppLaunchFailed.newBuilder()           
		.setUrl(url)
			.setReason(reason)
		.build().toByteArray());
		return 0;
	}

	/**
	 * Same parse-then-callback pattern as AppLaunchRecv, delivering url and reason to
	 * AppLaunchFailedCb.
	 */
	private int AppLaunchFailedRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppLaunchFailed msgBuff;
		try {
			msgBuff = nzappapi.AppLaunchFailed.parseFrom(msgData);
			AppLaunchFailedCb (
									msgBuff.getUrl(),
									msgBuff.getReason()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppLaunchFailedCb (
							java.lang.String	url,
							int	reason
	) {
		return 0;
	}

	/**
	 * Carries the same geometry fields as AppLaunch, without url, flags, flagsEx and opaque, and
	 * addresses the application by appId.
	 */
	public static int AppUpdate (
							NzApi_send sender, 
							int	appId,
							int	x,
							int	y,
							int	width,
							int	height,
							int	videoWidth,
							int	videoHeight,
							int	zOrder
	) {
		// Eight fields are copied into the message; the order of the setter calls does not affect
		// which field each value lands in.
		sender.SendMessage(AppUpdateMsgId,
						nzappapi.AppUpdate.newBuilder()           
		.setAppId(appId)
			.setX(x)
			.setY(y)
			.setWidth(width)
			.setHeight(height)
			.setVideoWidth(videoWidth)
			.setVideoHeight(videoHeight)
			.setZOrder(zOrder)
		.build().toByteArray());
		return 0;
	}

	private int AppUpdateRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppUpdate msgBuff;
		try {
			msgBuff = nzappapi.AppUpdate.parseFrom(msgData);
			// Delivers appId and the seven geometry values in the same order as the AppUpdate
			// parameter list, so an override's parameters line up with the sender's.
			AppUpdateCb (
									msgBuff.getAppId(),
									msgBuff.getX(),
									msgBuff.getY(),
									msgBuff.getWidth(),
									msgBuff.getHeight(),
									msgBuff.getVideoWidth(),
									msgBuff.getVideoHeight(),
									msgBuff.getZOrder()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppUpdateCb (
							int	appId,
							int	x,
							int	y,
							int	width,
							int	height,
							int	videoWidth,
							int	videoHeight,
							int	zOrder
	) {
		return 0;
	}

	/**
	 * Smallest addressed message: only appId. AppClose below has the same shape, so the id alone
	 * decides which action the receiver takes.
	 */
	public static int AppActivate (
							NzApi_send sender, 
							int	appId
	) {
		sender.SendMessage(AppActivateMsgId,
						nzappapi.AppActivate.newBuilder()           
		.setAppId(appId)
		.build().toByteArray());
		return 0;
	}

	private int AppActivateRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppActivate msgBuff;
		try {
			msgBuff = nzappapi.AppActivate.parseFrom(msgData);
			AppActivateCb (
									msgBuff.getAppId()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppActivateCb (
							int	appId
	) {
		return 0;
	}

	/**
	 * visible is a boolean; false is also the protobuf default, so an AppVisibilityChanged whose
	 * bytes lack that field arrives as false.
	 */
	public static int AppVisibilityChanged (
							NzApi_send sender, 
							int	appId,
							boolean	visible
	) {
		sender.SendMessage(AppVisibilityChangedMsgId,
						nzappapi.AppVisibilityChanged.newBuilder()           
		.setAppId(appId)
			.setVisible(visible)
		.build().toByteArray());
		return 0;
	}

	private int AppVisibilityChangedRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppVisibilityChanged msgBuff;
		try {
			msgBuff = nzappapi.AppVisibilityChanged.parseFrom(msgData);
			AppVisibilityChangedCb (
									msgBuff.getAppId(),
									msgBuff.getVisible()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppVisibilityChangedCb (
							int	appId,
							boolean	visible
	) {
		return 0;
	}

	/**
	 * Sends only appId under AppCloseMsgId; the receiving end delivers it to AppCloseCb.
	 */
	public static int AppClose (
							NzApi_send sender, 
							int	appId
	) {
		sender.SendMessage(AppCloseMsgId,
						nzappapi.AppClose.newBuilder()           
		.setAppId(appId)
		.build().toByteArray());
		return 0;
	}

	private int AppCloseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppClose msgBuff;
		try {
			msgBuff = nzappapi.AppClose.parseFrom(msgData);
			AppCloseCb (
									msgBuff.getAppId()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppCloseCb (
							int	appId
	) {
		return 0;
	}

	/**
	 * Forwards op, key and flags as raw integers with no checks, so their meanings are set
	 * entirely by the two ends.
	 */
	public static int AppKey (
							NzApi_send sender, 
							int	appId,
							int	op,
							int	key,
							int	flags
	) {
		sender.SendMessage(AppKeyMsgId,
						nzappapi.AppKey.newBuilder()           
		.setAppId(appId)
			.setOp(op)
			.setKey(key)
			.setFlags(flags)
		.build().toByteArray());
		return 0;
	}

	/**
	 * Delivers the four integers of an AppKey message to AppKeyCb in declaration order.
	 */
	private int AppKeyRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppKey msgBuff;
		try {
			msgBuff = nzappapi.AppKey.parseFrom(msgData);
			AppKeyCb (
									msgBuff.getAppId(),
									msgBuff.getOp(),
									msgBuff.getKey(),
									msgBuff.getFlags()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppKeyCb (
							int	appId,
							int	op,
							int	key,
							int	flags
	) {
		return 0;
	}

	/**
	 * Message with no fields, so it serializes to an empty byte array; the id alone carries the
	 * meaning.
	 */
	public static int AppVisible (
							NzApi_send sender
	) {
		sender.SendMessage(AppVisibleMsgId,
						nzappapi.AppVisible.newBuilder()           
		.build().toByteArray());
		return 0;
	}

	private int AppVisibleRecv(byte[] msgData) {
		int returnVal = -1;
		try {
			// The parsed object is discarded because there are no fields to read; the call still
			// rejects bytes that are not a valid encoding before the callback runs.
			nzappapi.AppVisible.parseFrom(msgData);
			AppVisibleCb (
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	/**
	 * Override to react to the no-field AppVisible message.
	 */
	public int AppVisibleCb (
	) {
		return 0;
	}

	/**
	 * Another no-field message; only AppShutdownMsgId tells the receiver what was sent.
	 */
	public static int AppShutdown (
							NzApi_send sender
	) {
		sender.SendMessage(AppShutdownMsgId,
						nzappapi.AppShutdown.newBuilder()           
		.build().toByteArray());
		return 0;
	}

	private int AppShutdownRecv(byte[] msgData) {
		int returnVal = -1;
		try {
			// Parsing is kept even though nothing is read from the result, so a malformed payload
			// still yields -1 instead of a shutdown callback.
			nzappapi.AppShutdown.parseFrom(msgData);
			AppShutdownCb (
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppShutdownCb (
	) {
		return 0;
	}

	/**
	 * Sends only the string appOid; AppReleaseOid below has the same shape under the next id.
	 */
	public static int AppRegisterOid (
							NzApi_send sender, 
							java.lang.String	appOid
	) {
		sender.SendMessage(AppRegisterOidMsgId,
						nzappapi.AppRegisterOid.newBuilder()           
		.setAppOid(appOid)
		.build().toByteArray());
		return 0;
	}

	private int AppRegisterOidRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppRegisterOid msgBuff;
		try {
			msgBuff = nzappapi.AppRegisterOid.parseFrom(msgData);
			AppRegisterOidCb (
									msgBuff.getAppOid()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppRegisterOidCb (
							java.lang.String	appOid
	) {
		return 0;
	}

	/**
	 * Same layout as AppRegisterOid; only the id distinguishes a release from a registration, so
	 * the two ids must never be swapped.
	 */
	public static int AppReleaseOid (
							NzApi_send sender, 
							java.lang.String	appOid
	) {
		sender.SendMessage(AppReleaseOidMsgId,
						nzappapi.AppReleaseOid.newBuilder()           
		.setAppOid(appOid)
		.build().toByteArray());
		return 0;
	}

	private int AppReleaseOidRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppReleaseOid msgBuff;
		try {
			msgBuff = nzappapi.AppReleaseOid.parseFrom(msgData);
			AppReleaseOidCb (
									msgBuff.getAppOid()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppReleaseOidCb (
							java.lang.String	appOid
	) {
		return 0;
	}

	/**
	 * Outgoing raw message: an integer destination, the application's appOid, an integer parm and
	 * a string data payload. data is a string field, so arbitrary binary content would have to be
	 * put in string form by the caller first.
	 */
	public static int AppSendRawMessage (
							NzApi_send sender, 
							int	destination,
							java.lang.String	appOid,
							int	parm,
							java.lang.String	data
	) {
		sender.SendMessage(AppSendRawMessageMsgId,
						nzappapi.AppSendRawMessage.newBuilder()           
		.setDestination(destination)
			.setAppOid(appOid)
			.setParm(parm)
			.setData(data)
		.build().toByteArray());
		return 0;
	}

	private int AppSendRawMessageRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppSendRawMessage msgBuff;
		try {
			msgBuff = nzappapi.AppSendRawMessage.parseFrom(msgData);
			AppSendRawMessageCb (
									msgBuff.getDestination(),
									msgBuff.getAppOid(),
									msgBuff.getParm(),
									msgBuff.getData()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppSendRawMessageCb (
							int	destination,
							java.lang.String	appOid,
							int	parm,
							java.lang.String	data
	) {
		return 0;
	}

	/**
	 * Mirror of AppSendRawMessage with source in place of destination; the other three fields keep
	 * the same order and types.
	 */
	public static int AppRcvRawMessage (
							NzApi_send sender, 
							int	source,
							java.lang.String	appOid,
							int	parm,
							java.lang.String	data
	) {
		sender.SendMessage(AppRcvRawMessageMsgId,
						nzappapi.AppRcvRawMessage.newBuilder()           
		.setSource(source)
			.setAppOid(appOid)
			.setParm(parm)
			.setData(data)
		.build().toByteArray());
		return 0;
	}

	private int AppRcvRawMessageRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppRcvRawMessage msgBuff;
		try {
			msgBuff = nzappapi.AppRcvRawMessage.parseFrom(msgData);
			AppRcvRawMessageCb (
									msgBuff.getSource(),
									msgBuff.getAppOid(),
									msgBuff.getParm(),
									msgBuff.getData()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppRcvRawMessageCb (
							int	source,
							java.lang.String	appOid,
							int	parm,
							java.lang.String	data
	) {
		return 0;
	}

	/**
	 * Four booleans choose which event kinds to send for appId. Any flag the sender does not set
	 * reads back as false on the receiving side.
	 */
	public static int RegisterEvents (
							NzApi_send sender, 
							int	appId,
							boolean	sendKeyboard,
							boolean	sendMouse,
							boolean	sendTouch,
							boolean	sendLocation
	) {
		sender.SendMessage(RegisterEventsMsgId,
						nzappapi.RegisterEvents.newBuilder()           
		.setAppId(appId)
			.setSendKeyboard(sendKeyboard)
			.setSendMouse(sendMouse)
			.setSendTouch(sendTouch)
			.setSendLocation(sendLocation)
		.build().toByteArray());
		return 0;
	}

	/**
	 * Delivers appId and the four flags to RegisterEventsCb in declaration order.
	 */
	private int RegisterEventsRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.RegisterEvents msgBuff;
		try {
			msgBuff = nzappapi.RegisterEvents.parseFrom(msgData);
			RegisterEventsCb (
									msgBuff.getAppId(),
									msgBuff.getSendKeyboard(),
									msgBuff.getSendMouse(),
									msgBuff.getSendTouch(),
									msgBuff.getSendLocation()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int RegisterEventsCb (
							int	appId,
							boolean	sendKeyboard,
							boolean	sendMouse,
							boolean	sendTouch,
							boolean	sendLocation
	) {
		return 0;
	}

	/**
	 * Touch event with integer position and a double pressure. touchId and fingerId are plain
	 * integers; nothing here tracks them across calls, so grouping several touches is left to the
	 * receiver.
	 */
	public static int AppTouch (
							NzApi_send sender, 
							int	touchId,
							int	flags,
							int	op,
							int	fingerId,
							int	x,
							int	y,
							double	pressure,
							int	tapFingers
	) {
		sender.SendMessage(AppTouchMsgId,
						nzappapi.AppTouch.newBuilder()           
		.setTouchId(touchId)
			.setFlags(flags)
			.setOp(op)
			.setFingerId(fingerId)
			.setX(x)
			.setY(y)
			.setPressure(pressure)
			.setTapFingers(tapFingers)
		.build().toByteArray());
		return 0;
	}

	private int AppTouchRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppTouch msgBuff;
		try {
			msgBuff = nzappapi.AppTouch.parseFrom(msgData);
			AppTouchCb (
									msgBuff.getTouchId(),
									msgBuff.getFlags(),
									msgBuff.getOp(),
									msgBuff.getFingerId(),
									msgBuff.getX(),
									msgBuff.getY(),
									msgBuff.getPressure(),
									msgBuff.getTapFingers()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppTouchCb (
							int	touchId,
							int	flags,
							int	op,
							int	fingerId,
							int	x,
							int	y,
							double	pressure,
							int	tapFingers
	) {
		return 0;
	}

	/**
	 * Location message: six doubles after locatorId and flags. They are forwarded as given; no
	 * range check is made on latitude, longitude or any other value.
	 */
	public static int AppLocation (
							NzApi_send sender, 
							int	locatorId,
							int	flags,
							double	latitude,
							double	longitude,
							double	altitude,
							double	accuracy,
							double	bearing,
							double	speed
	) {
		sender.SendMessage(AppLocationMsgId,
						nzappapi.AppLocation.newBuilder()           
		.setLocatorId(locatorId)
			.setFlags(flags)
			.setLatitude(latitude)
			.setLongitude(longitude)
			.setAltitude(altitude)
			.setAccuracy(accuracy)
			.setBearing(bearing)
			.setSpeed(speed)
		.build().toByteArray());
		return 0;
	}

	private int AppLocationRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppLocation msgBuff;
		try {
			msgBuff = nzappapi.AppLocation.parseFrom(msgData);
			AppLocationCb (
									msgBuff.getLocatorId(),
									msgBuff.getFlags(),
									msgBuff.getLatitude(),
									msgBuff.getLongitude(),
									msgBuff.getAltitude(),
									msgBuff.getAccuracy(),
									msgBuff.getBearing(),
									msgBuff.getSpeed()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppLocationCb (
							int	locatorId,
							int	flags,
							double	latitude,
							double	longitude,
							double	altitude,
							double	accuracy,
							double	bearing,
							double	speed
	) {
		return 0;
	}

	/**
	 * Opens the media message family. Every media message from here through AppMediaEndOfStream
	 * carries type and correlation, and those two values are what tie later play, pause, seek and
	 * report messages to one media session.
	 */
	public static int AppMediaInit (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation
	) {
		sender.SendMessage(AppMediaInitMsgId,
						nzappapi.AppMediaInit.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaInitRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaInit msgBuff;
		try {
			msgBuff = nzappapi.AppMediaInit.parseFrom(msgData);
			AppMediaInitCb (
									msgBuff.getType(),
									msgBuff.getCorrelation()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaInitCb (
							int	type,
							java.lang.String	correlation
	) {
		return 0;
	}

	/**
	 * frameRate is a double and timestamp a long, so timestamps beyond the int range pass through
	 * unchanged.
	 */
	public static int AppMediaUrl (
							NzApi_send sender, 
							int	type,
							int	flags,
							double	frameRate,
							long	timestamp,
							java.lang.String	correlation,
							java.lang.String	url
	) {
		sender.SendMessage(AppMediaUrlMsgId,
						nzappapi.AppMediaUrl.newBuilder()           
		.setType(type)
			.setFlags(flags)
			.setFrameRate(frameRate)
			.setTimestamp(timestamp)
			.setCorrelation(correlation)
			.setUrl(url)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaUrlRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaUrl msgBuff;
		try {
			msgBuff = nzappapi.AppMediaUrl.parseFrom(msgData);
			AppMediaUrlCb (
									msgBuff.getType(),
									msgBuff.getFlags(),
									msgBuff.getFrameRate(),
									msgBuff.getTimestamp(),
									msgBuff.getCorrelation(),
									msgBuff.getUrl()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaUrlCb (
							int	type,
							int	flags,
							double	frameRate,
							long	timestamp,
							java.lang.String	correlation,
							java.lang.String	url
	) {
		return 0;
	}

	/**
	 * Status report for a media session: duration, both queue sizes and position as longs,
	 * bandwidth as a double.
	 */
	public static int AppMediaReport (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							long	duration,
							long	queueSize,
							long	queueSizeCurrent,
							long	position,
							double	bandwidth
	) {
		sender.SendMessage(AppMediaReportMsgId,
						nzappapi.AppMediaReport.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setDuration(duration)
			.setQueueSize(queueSize)
			.setQueueSizeCurrent(queueSizeCurrent)
			.setPosition(position)
			.setBandwidth(bandwidth)
		.build().toByteArray());
		return 0;
	}

	/**
	 * Delivers all seven fields of an AppMediaReport to AppMediaReportCb in declaration order.
	 */
	private int AppMediaReportRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaReport msgBuff;
		try {
			msgBuff = nzappapi.AppMediaReport.parseFrom(msgData);
			AppMediaReportCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getDuration(),
									msgBuff.getQueueSize(),
									msgBuff.getQueueSizeCurrent(),
									msgBuff.getPosition(),
									msgBuff.getBandwidth()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaReportCb (
							int	type,
							java.lang.String	correlation,
							long	duration,
							long	queueSize,
							long	queueSizeCurrent,
							long	position,
							double	bandwidth
	) {
		return 0;
	}

	/**
	 * The parameter is named timeStamp, but its value is stored in the message's duration field.
	 */
	public static int AppUrlReport (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							long	timeStamp
	) {
		// setDuration receives timeStamp; AppUrlReportRecv reads the same field back with
		// getDuration, so the value round-trips under the name duration.
		sender.SendMessage(AppUrlReportMsgId,
						nzappapi.AppUrlReport.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setDuration(timeStamp)
		.build().toByteArray());
		return 0;
	}

	private int AppUrlReportRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppUrlReport msgBuff;
		try {
			msgBuff = nzappapi.AppUrlReport.parseFrom(msgData);
			AppUrlReportCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getDuration()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	/**
	 * The third value arrives named duration; it holds whatever the sender passed as timeStamp.
	 */
	public int AppUrlReportCb (
							int	type,
							java.lang.String	correlation,
							long	duration
	) {
		return 0;
	}

	/**
	 * Close, play and pause carry only type and correlation and differ only by id, so the id is
	 * the only thing that tells them apart.
	 */
	public static int AppMediaClose (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation
	) {
		sender.SendMessage(AppMediaCloseMsgId,
						nzappapi.AppMediaClose.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaCloseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaClose msgBuff;
		try {
			msgBuff = nzappapi.AppMediaClose.parseFrom(msgData);
			AppMediaCloseCb (
									msgBuff.getType(),
									msgBuff.getCorrelation()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaCloseCb (
							int	type,
							java.lang.String	correlation
	) {
		return 0;
	}

	public static int AppMediaPlay (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation
	) {
		sender.SendMessage(AppMediaPlayMsgId,
						nzappapi.AppMediaPlay.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaPlayRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaPlay msgBuff;
		try {
			msgBuff = nzappapi.AppMediaPlay.parseFrom(msgData);
			AppMediaPlayCb (
									msgBuff.getType(),
									msgBuff.getCorrelation()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaPlayCb (
							int	type,
							java.lang.String	correlation
	) {
		return 0;
	}

	/**
	 * Sends type and correlation under AppMediaPauseMsgId.
	 */
	public static int AppMediaPause (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation
	) {
		sender.SendMessage(AppMediaPauseMsgId,
						nzappapi.AppMediaPause.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaPauseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaPause msgBuff;
		try {
			msgBuff = nzappapi.AppMediaPause.parseFrom(msgData);
			AppMediaPauseCb (
									msgBuff.getType(),
									msgBuff.getCorrelation()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaPauseCb (
							int	type,
							java.lang.String	correlation
	) {
		return 0;
	}

	/**
	 * Adds a long timestamp to the type and correlation pair as the seek target.
	 */
	public static int AppMediaSeek (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							long	timestamp
	) {
		sender.SendMessage(AppMediaSeekMsgId,
						nzappapi.AppMediaSeek.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setTimestamp(timestamp)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaSeekRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaSeek msgBuff;
		try {
			msgBuff = nzappapi.AppMediaSeek.parseFrom(msgData);
			AppMediaSeekCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getTimestamp()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaSeekCb (
							int	type,
							java.lang.String	correlation,
							long	timestamp
	) {
		return 0;
	}

	/**
	 * Sets queueSize and updateInterval as longs for the session named by type and correlation;
	 * both are forwarded without checks.
	 */
	public static int AppMediaSetQueueSize (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							long	queueSize,
							long	updateInterval
	) {
		sender.SendMessage(AppMediaSetQueueSizeMsgId,
						nzappapi.AppMediaSetQueueSize.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setQueueSize(queueSize)
			.setUpdateInterval(updateInterval)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaSetQueueSizeRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaSetQueueSize msgBuff;
		try {
			msgBuff = nzappapi.AppMediaSetQueueSize.parseFrom(msgData);
			AppMediaSetQueueSizeCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getQueueSize(),
									msgBuff.getUpdateInterval()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaSetQueueSizeCb (
							int	type,
							java.lang.String	correlation,
							long	queueSize,
							long	updateInterval
	) {
		return 0;
	}

	/**
	 * volume is an int passed through without any range check.
	 */
	public static int AppMediaSetVolume (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							int	volume
	) {
		sender.SendMessage(AppMediaSetVolumeMsgId,
						nzappapi.AppMediaSetVolume.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setVolume(volume)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaSetVolumeRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaSetVolume msgBuff;
		try {
			msgBuff = nzappapi.AppMediaSetVolume.parseFrom(msgData);
			AppMediaSetVolumeCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getVolume()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaSetVolumeCb (
							int	type,
							java.lang.String	correlation,
							int	volume
	) {
		return 0;
	}

	/**
	 * playComplete is a boolean and defaults to false when the field is absent from the received
	 * bytes.
	 */
	public static int AppMediaEndOfStream (
							NzApi_send sender, 
							int	type,
							java.lang.String	correlation,
							boolean	playComplete
	) {
		sender.SendMessage(AppMediaEndOfStreamMsgId,
						nzappapi.AppMediaEndOfStream.newBuilder()           
		.setType(type)
			.setCorrelation(correlation)
			.setPlayComplete(playComplete)
		.build().toByteArray());
		return 0;
	}

	private int AppMediaEndOfStreamRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaEndOfStream msgBuff;
		try {
			msgBuff = nzappapi.AppMediaEndOfStream.parseFrom(msgData);
			AppMediaEndOfStreamCb (
									msgBuff.getType(),
									msgBuff.getCorrelation(),
									msgBuff.getPlayComplete()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaEndOfStreamCb (
							int	type,
							java.lang.String	correlation,
							boolean	playComplete
	) {
		return 0;
	}

	/**
	 * No-field request; the matching reply is AppConfigResponse, whose config string comes back
	 * through AppConfigResponseCb.
	 */
	public static int AppConfigRequest (
							NzApi_send sender
	) {
                sender.SendMessage(AppConfigRequestMsgId,
                                nzappapi.AppConfigRequest.newBuilder()                  
                .build().toByteArray());
		return 0;
	}

	private int AppConfigRequestRecv(byte[] msgData) {
		int returnVal = -1;
		try {
			nzappapi.AppConfigRequest.parseFrom(msgData);
			AppConfigRequestCb (
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppConfigRequestCb (
	) {
		return 0;
	}

	/**
	 * Returns configuration as a single string; this class does not parse its contents.
	 */
	public static int AppConfigResponse (
							NzApi_send sender, 
							java.lang.String	config
	) {
                sender.SendMessage(AppConfigResponseMsgId,
                                nzappapi.AppConfigResponse.newBuilder()                 
                .setConfig(config)
                .build().toByteArray());
		return 0;
	}

	private int AppConfigResponseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppConfigResponse msgBuff;
		try {
			msgBuff = nzappapi.AppConfigResponse.parseFrom(msgData);
			AppConfigResponseCb (
									msgBuff.getConfig()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppConfigResponseCb (
							java.lang.String	config
	) {
		return 0;
	}

	/**
	 * Asks for one user property by key; the answer arrives as AppGetUserPropertyResponse with the
	 * key repeated alongside the value.
	 */
	public static int AppGetUserProperty (
							NzApi_send sender, 
							java.lang.String	key
	) {
                sender.SendMessage(AppGetUserPropertyMsgId,
                                nzappapi.AppGetUserProperty.newBuilder()                
                .setKey(key)
                .build().toByteArray());
		return 0;
	}

	private int AppGetUserPropertyRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppGetUserProperty msgBuff;
		try {
			msgBuff = nzappapi.AppGetUserProperty.parseFrom(msgData);
			AppGetUserPropertyCb (
									msgBuff.getKey()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppGetUserPropertyCb (
							java.lang.String	key
	) {
		return 0;
	}

	/**
	 * Sends key and value together so the receiver can pair the reply with its request.
	 */
	public static int AppGetUserPropertyResponse (
							NzApi_send sender, 
							java.lang.String	key,
							java.lang.String	value
	) {
                sender.SendMessage(AppGetUserPropertyResponseMsgId,
                                nzappapi.AppGetUserPropertyResponse.newBuilder()                
                .setKey(key)
			.setValue(value)
                .build().toByteArray());
		return 0;
	}

	private int AppGetUserPropertyResponseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppGetUserPropertyResponse msgBuff;
		try {
			msgBuff = nzappapi.AppGetUserPropertyResponse.parseFrom(msgData);
			AppGetUserPropertyResponseCb (
									msgBuff.getKey(),
									msgBuff.getValue()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppGetUserPropertyResponseCb (
							java.lang.String	key,
							java.lang.String	value
	) {
		return 0;
	}

	/**
	 * No-field request; the reply is AppGetInfoResponse, with offsets, size, zOrder and flags.
	 */
	public static int AppGetInfo (
							NzApi_send sender
	) {
                sender.SendMessage(AppGetInfoMsgId,
                                nzappapi.AppGetInfo.newBuilder()                        
                .build().toByteArray());
		return 0;
	}

	private int AppGetInfoRecv(byte[] msgData) {
		int returnVal = -1;
		try {
			nzappapi.AppGetInfo.parseFrom(msgData);
			AppGetInfoCb (
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppGetInfoCb (
	) {
		return 0;
	}

	/**
	 * Six integers describing position, size, stacking order and flags, sent under
	 * AppGetInfoResponseMsgId.
	 */
	public static int AppGetInfoResponse (
							NzApi_send sender, 
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder,
							int	flags
	) {
                sender.SendMessage(AppGetInfoResponseMsgId,
                                nzappapi.AppGetInfoResponse.newBuilder()                
                .setXOffset(xOffset)
			.setYOffset(yOffset)
			.setWidth(width)
			.setHeight(height)
			.setZOrder(zOrder)
			.setFlags(flags)
                .build().toByteArray());
		return 0;
	}

	private int AppGetInfoResponseRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppGetInfoResponse msgBuff;
		try {
			msgBuff = nzappapi.AppGetInfoResponse.parseFrom(msgData);
			AppGetInfoResponseCb (
									msgBuff.getXOffset(),
									msgBuff.getYOffset(),
									msgBuff.getWidth(),
									msgBuff.getHeight(),
									msgBuff.getZOrder(),
									msgBuff.getFlags()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppGetInfoResponseCb (
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder,
							int	flags
	) {
		return 0;
	}

	/**
	 * Creates a media stream keyed by correlation alone, without the type integer the older media
	 * messages use. controls is a boolean and defaults to false if absent.
	 */
	public static int AppMediaStreamCreate (
							NzApi_send sender, 
							java.lang.String	correlation,
							java.lang.String	url,
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder,
							boolean	controls
	) {
                sender.SendMessage(AppMediaStreamCreateMsgId,
                                nzappapi.AppMediaStreamCreate.newBuilder()
		.setCorrelation(correlation)                    
		.setUrl(url)
			.setXOffset(xOffset)
			.setYOffset(yOffset)
			.setWidth(width)
			.setHeight(height)
			.setZOrder(zOrder)
			.setControls(controls)
                .build().toByteArray());
		return 0;
	}

	private int AppMediaStreamCreateRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaStreamCreate msgBuff;
		try {
			msgBuff = nzappapi.AppMediaStreamCreate.parseFrom(msgData);
			AppMediaStreamCreateCb (
									msgBuff.getCorrelation(),
									msgBuff.getUrl(),
									msgBuff.getXOffset(),
									msgBuff.getYOffset(),
									msgBuff.getWidth(),
									msgBuff.getHeight(),
									msgBuff.getZOrder(),
									msgBuff.getControls()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaStreamCreateCb (
							java.lang.String	correlation,
							java.lang.String	url,
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder,
							boolean	controls
	) {
		return 0;
	}

	/**
	 * Moves or resizes the stream named by correlation; the fields are those of
	 * AppMediaStreamCreate without url and controls.
	 */
	public static int AppMediaStreamUpdate (
							NzApi_send sender, 
							java.lang.String	correlation,
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder
	) {
                sender.SendMessage(AppMediaStreamUpdateMsgId,
                                nzappapi.AppMediaStreamUpdate.newBuilder()
		.setCorrelation(correlation)                    
		.setXOffset(xOffset)
			.setYOffset(yOffset)
			.setWidth(width)
			.setHeight(height)
			.setZOrder(zOrder)
                .build().toByteArray());
		return 0;
	}

	private int AppMediaStreamUpdateRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaStreamUpdate msgBuff;
		try {
			msgBuff = nzappapi.AppMediaStreamUpdate.parseFrom(msgData);
			AppMediaStreamUpdateCb (
									msgBuff.getCorrelation(),
									msgBuff.getXOffset(),
									msgBuff.getYOffset(),
									msgBuff.getWidth(),
									msgBuff.getHeight(),
									msgBuff.getZOrder()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaStreamUpdateCb (
							java.lang.String	correlation,
							int	xOffset,
							int	yOffset,
							int	width,
							int	height,
							int	zOrder
	) {
		return 0;
	}

	/**
	 * Sets the volume of the stream named by correlation.
	 */
	public static int AppMediaStreamVolume (
							NzApi_send sender, 
							java.lang.String	correlation,
							int	volume
	) {
                sender.SendMessage(AppMediaStreamVolumeMsgId,
                                nzappapi.AppMediaStreamVolume.newBuilder()
		.setCorrelation(correlation)                    
		.setVolume(volume)
                .build().toByteArray());
		return 0;
	}

	private int AppMediaStreamVolumeRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppMediaStreamVolume msgBuff;
		try {
			msgBuff = nzappapi.AppMediaStreamVolume.parseFrom(msgData);
			AppMediaStreamVolumeCb (
									msgBuff.getCorrelation(),
									msgBuff.getVolume()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppMediaStreamVolumeCb (
							java.lang.String	correlation,
							int	volume
	) {
		return 0;
	}

	/**
	 * Sends a message string with two integers, error and command, passed through unchanged.
	 */
	public static int AppSendMarker (
							NzApi_send sender, 
							java.lang.String	message,
							int	error,
							int	command
	) {
                sender.SendMessage(AppSendMarkerMsgId,
                                nzappapi.AppSendMarker.newBuilder()             
                .setMessage(message)
			.setError(error)
			.setCommand(command)
                .build().toByteArray());
		return 0;
	}

	private int AppSendMarkerRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppSendMarker msgBuff;
		try {
			msgBuff = nzappapi.AppSendMarker.parseFrom(msgData);
			AppSendMarkerCb (
									msgBuff.getMessage(),
									msgBuff.getError(),
									msgBuff.getCommand()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppSendMarkerCb (
							java.lang.String	message,
							int	error,
							int	command
	) {
		return 0;
	}

	/**
	 * Ten string fields in one message. Each goes through a generated string setter, so every
	 * argument, including unused parm slots, must be non-null; an empty string is the way to leave
	 * a slot blank.
	 */
	public static int AppCommandReq (
							NzApi_send sender, 
							java.lang.String	user,
							java.lang.String	device,
							java.lang.String	app,
							java.lang.String	sessionId,
							java.lang.String	intent,
							java.lang.String	parm1,
							java.lang.String	parm2,
							java.lang.String	parm3,
							java.lang.String	parm4,
							java.lang.String	parm5
	) {
                sender.SendMessage(AppCommandReqMsgId,
                                nzappapi.AppCommandReq.newBuilder()             
		.setUser(user)
			.setDevice(device)
			.setApp(app)
			.setSessionId(sessionId)
			.setIntent(intent)
			.setParm1(parm1)
			.setParm2(parm2)
			.setParm3(parm3)
			.setParm4(parm4)
			.setParm5(parm5)
                .build().toByteArray());
		return 0;
	}

	private int AppCommandReqRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppCommandReq msgBuff;
		try {
			msgBuff = nzappapi.AppCommandReq.parseFrom(msgData);
			// Hands all ten strings to AppCommandReqCb in declaration order; absent fields arrive
			// as empty strings, never null.
			AppCommandReqCb (
									msgBuff.getUser(),
									msgBuff.getDevice(),
									msgBuff.getApp(),
									msgBuff.getSessionId(),
									msgBuff.getIntent(),
									msgBuff.getParm1(),
									msgBuff.getParm2(),
									msgBuff.getParm3(),
									msgBuff.getParm4(),
									msgBuff.getParm5()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppCommandReqCb (
							java.lang.String	user,
							java.lang.String	device,
							java.lang.String	app,
							java.lang.String	sessionId,
							java.lang.String	intent,
							java.lang.String	parm1,
							java.lang.String	parm2,
							java.lang.String	parm3,
							java.lang.String	parm4,
							java.lang.String	parm5
	) {
		return 0;
	}

	/**
	 * Replies to a command request under the same sessionId, with responseType and response as
	 * free strings.
	 */
	public static int AppCommandResp (
							NzApi_send sender, 
							java.lang.String	sessionId,
							java.lang.String	responseType,
							java.lang.String	response
	) {
                sender.SendMessage(AppCommandRespMsgId,
                                nzappapi.AppCommandResp.newBuilder()            
		.setSessionId(sessionId)
			.setResponseType(responseType)
			.setResponse(response)
                .build().toByteArray());
		return 0;
	}

	private int AppCommandRespRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppCommandResp msgBuff;
		try {
			msgBuff = nzappapi.AppCommandResp.parseFrom(msgData);
			AppCommandRespCb (
									msgBuff.getSessionId(),
									msgBuff.getResponseType(),
									msgBuff.getResponse()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppCommandRespCb (
							java.lang.String	sessionId,
							java.lang.String	responseType,
							java.lang.String	response
	) {
		return 0;
	}

	/**
	 * Registers a command-handling application by name under AppCommandRegMsgId.
	 */
	public static int AppCommandReg (
							NzApi_send sender, 
							java.lang.String	appName
	) {
                sender.SendMessage(AppCommandRegMsgId,
                                nzappapi.AppCommandReg.newBuilder()             
                .setAppName(appName)
                .build().toByteArray());
		return 0;
	}

	private int AppCommandRegRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppCommandReg msgBuff;
		try {
			msgBuff = nzappapi.AppCommandReg.parseFrom(msgData);
			AppCommandRegCb (
									msgBuff.getAppName()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	public int AppCommandRegCb (
							java.lang.String	appName
	) {
		return 0;
	}

	/**
	 * Sends one url string, the last message in the id block.
	 */
	public static int AppSendDeviceUrl (
							NzApi_send sender, 
							java.lang.String	url
	) {
                sender.SendMessage(AppSendDeviceUrlMsgId,
                                nzappapi.AppSendDeviceUrl.newBuilder()          
                .setUrl(url)
                .build().toByteArray());
		return 0;
	}

	/**
	 * Same parse-then-callback pattern as the other Recv methods, delivering the url to
	 * AppSendDeviceUrlCb.
	 */
	private int AppSendDeviceUrlRecv(byte[] msgData) {
		int returnVal = -1;
		nzappapi.AppSendDeviceUrl msgBuff;
		try {
			msgBuff = nzappapi.AppSendDeviceUrl.parseFrom(msgData);
			AppSendDeviceUrlCb (
									msgBuff.getUrl()
				)
			;
			returnVal = 0;
		} catch (InvalidProtocolBufferException e) {
			// malformed message: report failure
		}

		return returnVal;
	}
	
	/**
	 * Override to receive the device url; the base version ignores it and returns 0.
	 */
	public int AppSendDeviceUrlCb (
							java.lang.String	url
	) {
		return 0;
	}
} // end of class
