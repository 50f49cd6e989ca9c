package app.camera.editor;

import java.util.Collection;
import java.util.List;

import app.core.data.community.CommunityRepository;

public final class CommunityChooserLoader<T, R> implements c.b.x.i {
    public final PublishViewModel $viewModel;

    public CommunityChooserLoader(PublishViewModel publishViewModel) {
        this.$viewModel = publishViewModel;
    }

    @Override
    public Object apply(Object o) {
        c.b.r single;
        String expression;
        Collection joinedCommunities;
        if ((List) o == null) {
            d6.r.c.g.g("it");
            throw null;
        } else if (this.$viewModel.pendingCommunityId == 0L || this.$viewModel.pendingCommunity != null
                || (joinedCommunities = this.$viewModel.joinedCommunities) == null || joinedCommunities.isEmpty()) {
            single = c.b.r.m(Boolean.TRUE).h(new ChooserMetaPublisher<>(this));
            expression = "Single.just(true)\n      \u2026                        }";
        } else {
            CommunityRepository communityRepository = this.$viewModel.communityRepository;
            if (communityRepository != null) {
                single = communityRepository.getCommunityInfo(this.$viewModel.pendingCommunityId).n(CommunityInfoMapper.INSTANCE).h(new CommunityMetaConsumer2<>(this));
                expression = "communityRepository.load\u2026                        }";
            } else {
                // A missing repository throws instead of skipping the pending lookup.
                d6.r.c.g.h("communityRepository");
                throw null;
            }
        }
        d6.r.c.g.b(single, expression);
        return single;
    }
}
