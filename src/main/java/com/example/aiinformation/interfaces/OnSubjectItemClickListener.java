/*
 * Callback through which a clicked subject item is handed to a listener as its event object.
 */
package com.example.aiinformation.interfaces;

import com.example.aiinformation.event.AiSubjectInforEvent;

public interface OnSubjectItemClickListener {

	void onSubjectItemClick(AiSubjectInforEvent ms);
}
