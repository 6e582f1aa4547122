/*
 * Runnable that writes one account JSON string to its AccountStorage's file through the static
 * persistAccount accessor, on the thread that runs it.
 */
package com.beldara.twgame.sdk.internal;

public class SaveAccountTask implements Runnable {
	public final AccountStorage owner;
	public final String json;

	public SaveAccountTask(AccountStorage owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		AccountStorage.persistAccount(owner, json);
	}
}
