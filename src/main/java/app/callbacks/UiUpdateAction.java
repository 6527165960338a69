/*
 * Packs three one-argument callbacks into one Function1 chosen by kind. Kind 0 receives a list and
 * fills a photo adapter while switching a fragment's empty-state views. Other kinds receive a
 * SqlDatabase and insert arg through a DAO held in owner. The roles of owner and arg differ per
 * kind, and every branch returns Unit.
 */
package app.callbacks;

import app.recovery.list.SelectablePhotoAdapter;
import kotlin.reflect.KProperty;
import ad.bidding.key.CmsConfigInfo;
import ad.bidding.store.CmsConfigDaoImpl;
import ad.bidding.store.CmsLevelDaoImpl;
import database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UiUpdateAction implements Function1 {
	public final int kind;
	public final Object owner;
	public final Object arg;

	public UiUpdateAction(int kind, Object owner, Object arg) {
		this.kind = kind;
		this.owner = owner;
		this.arg = arg;
	}

	@Override
	public final Object invoke(Object obj) {
		Object arg = this.arg;
		Object owner = this.owner;
		switch (kind) {
			case 0 -> {
				List list = (List) obj;
				// For kind 0, arg is the fragment and owner is the adapter; the other kinds use
				// them the other way round.
				RecoveredFilesFragment recoveredFilesFragment = (RecoveredFilesFragment) arg;
				KProperty<Object>[] kPropertyArr = RecoveredFilesFragment.propertyDelegates;
				SelectablePhotoAdapter selectablePhotoAdapter = (SelectablePhotoAdapter) owner;
				selectablePhotoAdapter.setItems(list);
				// The adapter receives the list before the empty-state views change. An empty list
				// makes both views visible (0), and any items hide them (8).
				if (list.isEmpty()) {
					recoveredFilesFragment.getBinding().emptyImage.setVisibility(0);
					recoveredFilesFragment.getBinding().emptyText.setVisibility(0);
				} else {
					recoveredFilesFragment.getBinding().emptyImage.setVisibility(8);
					recoveredFilesFragment.getBinding().emptyText.setVisibility(8);
				}
				return Unit.INSTANCE;
			}
			case 1 -> {
				SqlDatabase db = (SqlDatabase) obj;
				((CmsLevelDaoImpl) owner).insertAdapter.insertAll(db, (ArrayList) arg);
				return Unit.INSTANCE;
			}
			default -> {
				SqlDatabase db = (SqlDatabase) obj;
				((CmsConfigDaoImpl) owner).insertAdapter.insert(db, (CmsConfigInfo) arg);
				return Unit.INSTANCE;
			}
		}
	}
}
