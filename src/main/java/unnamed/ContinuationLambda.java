package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.datastore.preferences.core.MutablePreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import tv.onyx.player.MainActivity;

public final class ContinuationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object data;
    public Object context;

    public ContinuationLambda(Object context, Object data, f10 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    @Override
    public final Object invoke(final Object receiver, final Object completion) {
        final cd3 unit = cd3.a;
        switch (this.kind) {
            case 0: {
                final StateResult state = (StateResult) receiver;
                return ((ContinuationLambda) this.create((f10) completion, state)).invokeSuspend(unit);
            }
            case 1: {
                final w10 scope = (w10) receiver;
                return ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
            }
            case 2: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 4: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 5: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 6: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 7: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 8: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            case 17: {
                final MutablePreferences preferences = (MutablePreferences) receiver;
                ((ContinuationLambda) this.create((f10) completion, preferences)).invokeSuspend(unit);
                return unit;
            }
            case 19: {
                final w10 scope = (w10) receiver;
                return ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
            }
            case 20: {
                final w10 scope = (w10) receiver;
                return ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
            }
            case 21: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
            default: {
                final w10 scope = (w10) receiver;
                ((ContinuationLambda) this.create((f10) completion, scope)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final f10 create(final f10 completion, final Object receiver) {
        final Object data = this.data;
        switch (this.kind) {
            case 0: {
                final ContinuationLambda lambda = new ContinuationLambda((StateResult) data, completion, (byte) 0);
                lambda.context = receiver;
                return lambda;
            }
            case 1: {
                final ContinuationLambda lambda = new ContinuationLambda((EpgHandshakeClient) data, completion, (byte) 1);
                lambda.context = receiver;
                return lambda;
            }
            case 2:
                return new ContinuationLambda((Client) this.context, (ChannelItem) data, completion, (byte) 2);
            case 3:
                return new ContinuationLambda((Client) this.context, (MutableState) data, completion, (byte) 3);
            case 4:
                return new ContinuationLambda((MainActivity) this.context, (MutableState) data, completion, (byte) 4);
            case 5:
                return new ContinuationLambda((ArrayList) this.context, (bw2) data, completion, (byte) 5);
            case 6:
                return new ContinuationLambda((Function1) this.context, (MutableState) data, completion, (byte) 6);
            case 7:
                return new ContinuationLambda((View) this.context, (Function2) data, completion, (byte) 7);
            case 8:
                return new ContinuationLambda((lx) this.context, (me1) data, completion, (byte) 8);
            case 17: {
                final ContinuationLambda lambda = new ContinuationLambda((az2) data, completion, (byte) 17);
                lambda.context = receiver;
                return lambda;
            }
            case 19:
                return new ContinuationLambda((PlaylistData) this.context, (String) data, completion, (byte) 19);
            case 20:
                return new ContinuationLambda((PlaylistData) this.context, (gk1) data, completion, (byte) 20);
            case 21:
                return new ContinuationLambda((PlaylistData) this.context, (Map) data, completion, (byte) 21);
            default:
                return new ContinuationLambda((AcceptedChannels) this.context, (Function1) data, completion, (byte) 22);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final String compact = "compact";
        boolean matches = true;
        Object value = null;
        final cd3 unit = cd3.a;
        final Object data = this.data;
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                final StateResult current = (StateResult) this.context;
                // true when the current value's order does not exceed the target's
                return !(current instanceof Value) || ((Value) current).order > ((Value) data).order ? false : matches;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                final EpgHandshakeClient epgHandshakeClient = (EpgHandshakeClient) data;
                final m11 url = epgHandshakeClient.resolveUrl("challenge");
                if (url != null) {
                    final ih builder = new ih((byte) 5);
                    builder.n = url;
                    final byte[] emptyBody = new byte[0];
                    dm3.a(0L, 0L, 0L);
                    builder.t("POST", new rh2(null, 0, emptyBody));
                    builder.q("Accept", "application/json");
                    builder.q("X-Onyx-Version", String.valueOf(2201));
                    final xc request = new xc(builder);
                    Object challenge;
                    try {
                        final ci2 response = new se2(epgHandshakeClient.httpClient, request).c();
                        try {
                            if (response.C) {
                                final String body = response.t.e();
                                final String text = ((ap) epgHandshakeClient.json.a((m91) ap.Companion.serializer(), body)).a;
                                challenge = text;
                                if (Strings.isBlank(text)) {
                                    challenge = null;
                                }
                            } else {
                                challenge = null;
                            }
                        } catch (Throwable e) {
                            vh.s(response, e);
                            throw e;
                        }
                        response.close();
                    } catch (Throwable e) {
                        challenge = new hi2(e);
                    }
                    if (!(challenge instanceof hi2)) {
                        value = challenge;
                    }
                }
                return value;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                final Client client = (Client) this.context;
                final ChannelItem channelItem = (ChannelItem) data;
                final List channels;
                if (channelItem != null) {
                    channels = Effects.listOfOne(channelItem);
                } else {
                    channels = EmptyLists.EMPTY;
                }
                client.selectedChannels.g(null, channels);
                return unit;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                if ((m12) ((MutableState) data).getValue() == m12.None) {
                    final Client client = (Client) this.context;
                    final GuideRepository guide = client.guide;
                    final ChannelItem channel = ((PlayerState) client.player.g.n.getValue()).channel;
                    if (channel == null) {
                        guide.getClass();
                    } else {
                        String group = channel.group;
                        final String filter = (String) guide.getChosenGroup().getValue();
                        final jy2 searchQuery = guide.getListGroupFlow();
                        if (!Intrinsics.areEqual(filter, "")) {
                            if (Intrinsics.areEqual(filter, "\u0000favourites")) {
                                matches = ((List) guide.showAllGroups.n.getValue()).contains(channel.id);
                            } else if (guide.isFavouriteGroup(filter)) {
                                matches = false;
                            } else {
                                matches = group.equals(filter);
                            }
                        }
                        if (matches) {
                            group = filter;
                        } else if (guide.isFavouriteGroup(group)) {
                            group = "";
                        }
                        searchQuery.f(group);
                    }
                    client.pendingRequest.f(null);
                }
                return unit;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                final gy2 state = (MutableState) data;
                if ((zt0) state.getValue() instanceof tt0) {
                    final dh0 viewModel = (dh0) ((MainActivity) this.context).playerViewModel.getValue();
                    if (!viewModel.i) {
                        viewModel.i = true;
                        vh.M(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, new la(viewModel, null, (byte) 4), 3);
                    }
                }
                return unit;
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                final ArrayList items = (ArrayList) this.context;
                final bw2 entries = (bw2) data;
                if (items.size() > 0) {
                    if (items.get(0) == null) {
                        new ArrayList<>(entries.size());
                        if (entries.size() <= 0) {
                            throw null;
                        }
                        entries.get(0).getClass();
                        m50.f();
                    } else {
                        m50.f();
                    }
                } else {
                    value = unit;
                }
                return value;
            }
            case 6: {
                ResultKt.throwOnFailure(result);
                final gy2 state = (MutableState) data;
                if (((e32) state.getValue()).a == s22.Applied) {
                    final Function1 callback = (Function1) this.context;
                    final int applied = ((e32) state.getValue()).e;
                    callback.a(new Integer(applied));
                }
                return unit;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                final View view = (View) this.context;
                final Object tag = view.getTag();
                gk0 player;
                if (tag instanceof gk0) {
                    player = (gk0) tag;
                } else {
                    player = null;
                }
                if (player != null) {
                    final Function2 release = (Function2) data;
                    if (player.r(27)) {
                        release.invoke(player, view);
                    }
                    view.setTag(null);
                }
                return unit;
            }
            case 8: {
                ResultKt.throwOnFailure(result);
                final lx target = (lx) this.context;
                target.p = (me1) data;
                target.a();
                return unit;
            }
            case 17: {
                ResultKt.throwOnFailure(result);
                final MutablePreferences preferences = (MutablePreferences) this.context;
                final az2 entry = (az2) data;
                preferences.set(PrefKeys.L, entry.a);
                ((MutablePreferences) this.context).set(PrefKeys.M, entry.b);
                ((MutablePreferences) this.context).set(PrefKeys.N, new Long(entry.c));
                return unit;
            }
            case 19: {
                ResultKt.throwOnFailure(result);
                return PlaylistData.load(((PlaylistData) this.context).dbHelper.getReadableDatabase(), (String) data);
            }
            case 20: {
                final gk1 range = (gk1) data;
                ResultKt.throwOnFailure(result);
                final SQLiteDatabase writableDatabase = ((PlaylistData) this.context).dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    final String[] bounds = { String.valueOf(range.n), String.valueOf(range.o) };
                    final int delete = writableDatabase.delete("programme", "start_at < ? OR start_at >= ?", bounds);
                    writableDatabase.delete("programme_detail", "start_at < ? OR start_at >= ?", bounds);
                    writableDatabase.delete("epg_day", "day < ? OR day >= ?", bounds);
                    writableDatabase.setTransactionSuccessful();
                    return new Integer(delete);
                }
                finally {
                    writableDatabase.endTransaction();
                }
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                final SQLiteDatabase writableDatabase = ((PlaylistData) this.context).dbHelper.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    PlaylistData.save(writableDatabase, (Map) data);
                    writableDatabase.setTransactionSuccessful();
                    return unit;
                }
                finally {
                    writableDatabase.endTransaction();
                }
            }
            default: {
                ResultKt.throwOnFailure(result);
                final AcceptedChannels acceptedChannels = (AcceptedChannels) this.context;
                if (acceptedChannels != null) {
                    final Function1 callback = (Function1) data;
                    final int count = acceptedChannels.count;
                    callback.a(new Integer(count));
                }
                return unit;
            }
        }
    }

    public ContinuationLambda(Object data, f10 completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.data = data;
    }
}
