package app.filter;

import com.bumptech.glide.RequestBuilder;

import app.imaging.CacheStrategy;

                    ((RequestBuilder) ((RequestBuilder) Glide.with((BaseActivity) this.context).load(((TranslationLanguage) TranslatorUtils.allLanguages.get(((TranslationItem) this.items.get(position)).sourceIndex)).iconUrl).apply(CacheStrategy.defaultStrategy)).configure()).into(favouriteViewHolder.sourceFlag);
                    ((RequestBuilder) ((RequestBuilder) Glide.with((BaseActivity) this.context).load(((TranslationLanguage) TranslatorUtils.allLanguages.get(((TranslationItem) this.items.get(position)).targetIndex)).iconUrl).apply(CacheStrategy.defaultStrategy)).configure()).into(favouriteViewHolder.targetFlag);

