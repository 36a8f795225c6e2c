package com.mitavel.mdabali.Pojo.Receive;

import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** The shop-payment service's answer: its status and message. */
public class ConfirmShopPaymentModel extends MessageAndStatus {
}
