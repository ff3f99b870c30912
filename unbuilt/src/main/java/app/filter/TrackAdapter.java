package app.filter;

                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(firstLang.flag).d(m2.k_2.b)).n()).z(trackViewHolder.sourceFlag);

                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(secondLang.flag).d(m2.k_2.b)).n()).z(trackViewHolder.targetFlag);

                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(firstLang2.flag).d(m2.k_2.b)).n()).z(trackViewHolder.sourceFlag);

                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(trackAdapter.activity).k(secondLang2.flag).d(m2.k_2.b)).n()).z(trackViewHolder.targetFlag);

                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter2.tracks.get(i)).sourceImage).d(m2.k_2.b)).n()).z(speechViewHolder.rowSourceFlag);

                        ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter2.tracks.get(i)).targetImage).d(m2.k_2.b)).n()).z(speechViewHolder.rowTargetFlag);

                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter3.tracks.get(i)).sourceImage).d(m2.k_2.b)).n()).z(sentenceViewHolder.rowSourceFlag);

                    ((com.bumptech.glide.j) ((com.bumptech.glide.j) com.bumptech.glide.b_2.d(fragmentActivity).k(((ConversationItem) trackAdapter3.tracks.get(i)).targetImage).d(m2.k_2.b)).n()).z(sentenceViewHolder.rowTargetFlag);

